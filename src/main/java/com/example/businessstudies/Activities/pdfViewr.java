/*
 * Downloads a PDF from the URL in the PDFLink intent extra and shows it in a PDFView. The
 * AsyncTask opens the HTTP connection on a worker thread and keeps the resulting stream in a
 * field, then onPostExecute hands that stream to the viewer on the UI thread. A loading dialog
 * stays up from onPreExecute until the viewer reports that loading finished, or until the
 * connection step fails.
 */
package com.example.businessstudies.Activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.businessstudies.Ads.AdmobAds;
import com.example.businessstudies.AlertDialogCreate;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ncert.cbse.classes.businessstudies.book.pdf.R;

public class pdfViewr extends AppCompatActivity {
    PDFView pdfView;
    String pdfLink;
    AlertDialogCreate dialogCreate;

    // AdMob Banner Ads Private Object
    private AdmobAds bannerAdmobAds;
    // Container for the banner ad
    RelativeLayout lay_adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_viewr);
        dialogCreate = new AlertDialogCreate(this);
        pdfView = findViewById(R.id.pdfView);
        AdMobInit();
        // Shows the shared interstitial from SubjectTypeActivity and replaces it with a new one
        // bound to this activity; a null field is swallowed with no replacement.
        AdMobInterstitialShow();
        pdfLink = getIntent().getStringExtra("PDFLink");
        Log.d("TAG_PDF", "onCreate: " + pdfLink);
        // execute passes pdfLink through as strings[0].
        new AsyncTaskLoadPdf().execute(pdfLink);
    }

    // AdMob Code
    private void AdMobInit() {
        try {
            try {
                lay_adBanner = findViewById(R.id.lay_adBanner);
                bannerAdmobAds = new AdmobAds(this, lay_adBanner);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // print the error message
            e.printStackTrace();
        }
    }

    // AdMob Interstitial Code
    private void AdMobInterstitialShow() {
        try {
            SubjectTypeActivity.admobAds.Show();
            SubjectTypeActivity.admobAds = new AdmobAds(this);
        } catch (Exception ignored) {
        }

    }

    class AsyncTaskLoadPdf extends AsyncTask<String, Void, Void> implements OnLoadCompleteListener {

        /**
         * Set in doInBackground and read in onPostExecute; stream stays null if any step of
         * opening the connection fails.
         */
        URL url = null;
        HttpURLConnection conn = null;
        InputStream stream = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogCreate.show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // Only spaces are encoded, so "Chapter 1.pdf" becomes "Chapter%201.pdf". A null
                // PDFLink extra makes replaceAll throw, the catch swallows it, and stream stays
                // null.
                url = new URL(strings[0].replaceAll(" ","%20"));
                conn = (HttpURLConnection) url.openConnection();
                // The PDF bytes are not read here; the stream is only opened and is passed to the
                // viewer in onPostExecute.
                stream = new BufferedInputStream(conn.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // This runs on the UI thread after the download step. When the download failed, the
            // dialog is closed here; otherwise it stays open until the viewer reports load
            // completion.
            if (stream == null) {
                dialogCreate.dismiss();
                return;
            }
            // Scrolls vertically with double-tap enabled and opens on the first page; the listener
            // registered through onLoad is this anonymous one, and it closes the dialog when
            // loading completes.
            pdfView.fromStream(stream).enableSwipe(true).swipeHorizontal(false).enableDoubletap(true).defaultPage(0).onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int nbPages) {
                    dialogCreate.dismiss();

                }
            }).load();
        }

        @Override
        public void loadComplete(int nbPages) {

        }
    }
}
