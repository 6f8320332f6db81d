package com.solnevel.beyond.core;

/**
 * Marker for the models the app parses from the server (Gson) and shows in lists.
 */
public interface IModel {
}
