// Stand-in for the photo filter library com.zomato.photofilters, which is not served: written here
// from its callers.
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {

    void onThumbnailClick(Filter filter);
}
