/*
 * Builds the launcher grid. Each name in the class_subjects string array becomes a Model with a
 * null image and Constants.classURL as its link, so every subject carries the same link.
 * ClassSubjectAdapter then shows these rows two per row in rv_ClassSubject. ScreensTest shows the
 * tapped subject's name and this link both reach the next screen as extras.
 */
package com.example.businessstudies.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessstudies.Adapters.ClassSubjectAdapter;
import com.example.businessstudies.LogicWork.Model;
import com.example.businessstudies.Utility.Constants;

import java.util.ArrayList;

import ncert.cbse.classes.businessstudies.book.pdf.R;

/**
 * The launcher: the class subjects in a two-column grid. Tapping one opens SubjectTypeActivity.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView rv_ClassSubject;
    /**
     * Filled once in onCreate, and the adapter is given this same list, not a copy made here.
     */
    ArrayList<Model> modelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // The names keep the order of ClassSubjectAdapter's icons.
        for (String name : getResources().getStringArray(R.array.class_subjects)) {
            modelArrayList.add(new Model(name, null, Constants.classURL));
        }
        rv_ClassSubject = findViewById(R.id.rv_ClassSubject);
        // A span count of 2 puts the 16 subjects in 8 rows of two.
        rv_ClassSubject.setLayoutManager(new GridLayoutManager(this, 2));
        rv_ClassSubject.setAdapter(new ClassSubjectAdapter(this, modelArrayList));
    }
}
