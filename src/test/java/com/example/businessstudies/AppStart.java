/*
 * Walks the app's four screens in one Robolectric test. Each screen is built from the Intent that
 * the previous screen recorded when its first row was tapped, and the screen's rows are printed.
 * Nothing is mocked, so a server must answer at Constants.classURL and at the links it returns.
 * The page count printed at the end comes from the viewer after the download.
 */
package com.example.businessstudies;

import static com.example.businessstudies.ScreensTest.name;
import static com.example.businessstudies.ScreensTest.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.businessstudies.Activities.ChaptersActivity;
import com.example.businessstudies.Activities.MainActivity;
import com.example.businessstudies.Activities.SubjectTypeActivity;
import com.example.businessstudies.Activities.pdfViewr;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ncert.cbse.classes.businessstudies.book.pdf.R;

/**
 * Starts the app, hosted by Robolectric, against the content stand-in (see README): the launcher,
 * the first subject's types, the chapters of the first type and the first chapter's PDF, each
 * screen printed as it shows. Not part of the test run: `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * A grid of 0 means the screen has no list to print, as for the PDF viewer.
     */
    private static Activity show(Class<? extends Activity> screen, Intent intent, int grid) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        if (grid != 0) {
            RecyclerView rows = activity.findViewById(grid);
            // The adapter is checked on each pass because a screen whose fetch failed sets none.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                System.out.println("  " + name(rows, i));
            }
        }
        return activity;
    }

    @Test
    public void start() {
        // Fetches and the PDF download run inline, so each screen is filled when setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity subjects = show(MainActivity.class, null, R.id.rv_ClassSubject);
        // tap returns the Intent the click recorded without starting the screen, and show builds
        // the next screen from that Intent.
        Activity types = show(SubjectTypeActivity.class, tap(subjects, subjects.findViewById(R.id.rv_ClassSubject), 0), R.id.rv_SubjType);
        Activity chapters = show(ChaptersActivity.class, tap(types, types.findViewById(R.id.rv_SubjType), 0), R.id.rv_Chapter);
        // tv_bar holds the title built from the tapped type's name, such as "Chapters of Part 1".
        System.out.println("  (" + ((TextView) chapters.findViewById(R.id.tv_bar)).getText() + ")");
        Activity pdf = show(pdfViewr.class, tap(chapters, chapters.findViewById(R.id.rv_Chapter), 0), 0);
        // A count of 0 means the PDF did not download or did not open.
        System.out.println("  pages: " + ((PDFView) pdf.findViewById(R.id.pdfView)).getPageCount());
    }
}
