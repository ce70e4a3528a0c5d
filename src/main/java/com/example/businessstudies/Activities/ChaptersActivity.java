/*
 * Shows a two-column grid of chapters fetched from the URL passed in the launching intent.
 * onCreate wires the views and ads, then starts a background task whose only job is to hand that
 * URL to WebService, with this activity as the ServiceResponse callback. OnResponose parses the
 * JSON reply into Model objects in the shared static ModelArrayList.chapter_Model and binds that
 * list to the grid through ChaptersAdapter. The loading dialog opened before the request is closed
 * in OnResponose.
 */
package com.example.businessstudies.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessstudies.Adapters.ChaptersAdapter;
import com.example.businessstudies.Ads.AdmobAds;
import com.example.businessstudies.AlertDialogCreate;
import com.example.businessstudies.LogicWork.Model;
import com.example.businessstudies.LogicWork.ModelArrayList;
import com.example.businessstudies.interfaces.ServiceResponse;
import com.example.businessstudies.service.WebService;

import java.text.ParseException;
import java.util.HashMap;

import ncert.cbse.classes.businessstudies.book.pdf.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChaptersActivity extends AppCompatActivity implements ServiceResponse {
    ImageView ivBarBack, ivBarHome;
    TextView tv_Bar;
    RecyclerView rv_Chapters;
    ChaptersAdapter chaptersAdapter;
    AlertDialogCreate alertDialog;
    /**
     * getLink holds the request URL from the LINK extra; chapName only feeds the title bar text.
     */
    String getLink, chapName;

    // AdMob Banner Ads Private Object
    private AdmobAds bannerAdmobAds;
    // Container for the banner ad
    RelativeLayout lay_adBanner;

    // Log tag for this screen
    public static final String TAG_CHAPTERS = "TAG_CHAPTERS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapters_activity);
        // initViews must run before getIntentDataAndAsyncStart, because that method writes tv_Bar
        // and the task shows alertDialog, both created in initViews.
        initViews();
        AdMobInit();
        AdMobInterstitialShow();
        getIntentDataAndAsyncStart();
        ivBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivBarHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SubjectTypeActivity without finishing this activity.
                startActivity(new Intent(getApplicationContext(), SubjectTypeActivity.class));
            }
        });
    }

    // AdMob Code
    private void AdMobInit() {
        try {
            // Any failure while building the banner, null pointer or otherwise, is only printed,
            // so onCreate carries on.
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
            // Shows the interstitial held in SubjectTypeActivity's static field, then replaces
            // that field with a new AdmobAds bound to this activity so the next screen has an
            // instance to show. If the field is null, Show throws and the exception is swallowed
            // before any replacement is made, so later screens also hit null until
            // SubjectTypeActivity sets it again.
            SubjectTypeActivity.admobAds.Show();
            SubjectTypeActivity.admobAds = new AdmobAds(this);
        } catch (Exception ignored) {
        }

    }

    private void getIntentDataAndAsyncStart() {
        Intent intent = getIntent();
        getLink = intent.getStringExtra("LINK");
        chapName = intent.getStringExtra("chapName");
        // With no chapName extra, string concatenation gives the title "Chapters of null".
        tv_Bar.setText("Chapters of " + chapName);
        Log.d(TAG_CHAPTERS, "getIntentDataAndAsyncStart: " + getLink);
        // onPreExecute shows the dialog on the UI thread, then doInBackground sends the request
        // from a worker thread.
        new AsyncTasks().execute();
    }

    private void initViews() {
        alertDialog = new AlertDialogCreate(this);
        ivBarBack = findViewById(R.id.iv_bar_back);
        ivBarHome = findViewById(R.id.iv_bar_home);
        tv_Bar = findViewById(R.id.tv_bar);
        rv_Chapters = findViewById(R.id.rv_Chapter);
        // Two columns: a reply with 5 chapters lays out as 3 rows, the last holding one card.
        rv_Chapters.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Returns nothing because results arrive through the OnResponose callback, not through
     * onPostExecute.
     */
    private class AsyncTasks extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            alertDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ServiceResponseStarted();
            return null;
        }
    }

    private void ServiceResponseStarted() {
        HashMap<String, String> params = new HashMap<>();
        // No query parameters are sent; the whole request is the URL from the intent, and a
        // JSONException from getData is only printed.
        WebService webService = new WebService(this, this, params, getLink);
        try {
            webService.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponose(JSONObject root, String url) throws JSONException, ParseException {
        // Cleared before parsing so a repeated response replaces the entries of the shared static
        // list instead of appending to them.
        ModelArrayList.chapter_Model.clear();
        alertDialog.dismiss();
        if (root != null) {
            try {
                // A false status or an empty "data" array shows a toast and sets no adapter.
                if (root.getBoolean("status")) {
                    JSONArray jsonArray = root.getJSONArray("data");
                    Log.i("Response_JSONOBJ_NEW", "JSON: " + jsonArray.length());

                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Log.i("NEW_ADAPTER", "for status here : ");
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getString throws if an entry lacks name, image or pdf_link; the
                            // catch below then leaves the entries already added in the list but
                            // never reaches setAdpter.
                            String chapterName = jsonObject.getString("name");
                            String chapterImg = jsonObject.getString("image");
                            String pdfLinks = jsonObject.getString("pdf_link");
                            // The third Model value is the chapter's PDF link, which
                            // ChaptersAdapter receives with each item.
                            Model model = new Model(chapterName, chapterImg, pdfLinks);

                            ModelArrayList.chapter_Model.add(model);
                        }
                        Log.d(TAG_CHAPTERS, "is: " + ModelArrayList.chapter_Model.size());
                        setAdpter();
                    } else {
                        Toast.makeText(this, "coming soon...please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "coming soon...please try again", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                // Parse failures are only printed: no toast appears and the grid keeps whatever
                // adapter it had.
                e.printStackTrace();
            }
        } else {
            // A null root gets its own toast, separate from the false-status and empty-data case.
            Toast.makeText(this, "Object null", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAdpter() {
        alertDialog.dismiss();
        // The adapter receives the static list itself; each successful response builds a new
        // adapter and replaces the previous one.
        chaptersAdapter = new ChaptersAdapter(this, ModelArrayList.chapter_Model);
        rv_Chapters.setAdapter(chaptersAdapter);
    }
}
