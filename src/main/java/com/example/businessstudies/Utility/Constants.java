/*
 * Mutable: ScreensTest repoints classURL at its ContentServer and restores it afterwards.
 */
package com.example.businessstudies.Utility;

public class Constants {
    // The subject types list, served by the content stand-in (stubs/content) on this machine.
    public static String classURL = "http://localhost:8000/subject_types.json";
}
