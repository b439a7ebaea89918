package com.example.blendphotoeditorartfulldouble.Models;

/**
 * An entry of Utils's app lists. Nothing fills or reads one yet.
 */
public class ModelApp {
}
