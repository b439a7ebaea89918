/*
 * Holds process-wide static lists, flags and strings that any screen can read or write without
 * passing them along. Of these fields, the screens in this document use only filepath.
 */
package com.example.blendphotoeditorartfulldouble.Utils;

import com.example.blendphotoeditorartfulldouble.Models.ModelApp;

import java.util.ArrayList;

public class Utils {

    public static ArrayList<String> vidlist = new ArrayList<>();

    public static ArrayList<ModelApp> mainlist = new ArrayList<>();
    public static ArrayList<ModelApp> templist = new ArrayList<>();
    public static ArrayList<String> descs;

    public static ArrayList<ModelApp> CrossData = new ArrayList<>();
    public static ArrayList<ModelApp> HotData = new ArrayList<>();
    public static ArrayList<ModelApp> acWiseData = new ArrayList<>();

    public static String skip = "";
    public static String flag = "";
    public static String HotVideo = "";
    public static int count=0;
    /**
     * Screen_CreationMy sets this to the tapped file's absolute path just before opening
     * Screen_ShareCreation, whose intent carries no extras.
     */
    public static String filepath = null;


    public static String liveStreamName = "Live_stream";


    public static void filepath() {



    }



}
