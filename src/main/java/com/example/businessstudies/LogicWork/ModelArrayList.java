/*
 * The lists are static, so they outlive each screen and every instance sees the same contents.
 */
package com.example.businessstudies.LogicWork;

import java.util.ArrayList;

/**
 * The rows of the subject types and chapters screens, shared with their adapters.
 */
public class ModelArrayList {
    public static ArrayList<Model> subj_Type_Model = new ArrayList<>();
    public static ArrayList<Model> chapter_Model = new ArrayList<>();
}
