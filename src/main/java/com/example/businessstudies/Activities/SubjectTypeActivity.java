/*
 * Entry screen that fetches the list of subject types from the fixed Constants.classURL and shows
 * them in a two-column grid. A background task sends the request through WebService with this
 * activity as callback, and OnResponose fills the shared static ModelArrayList.subj_Type_Model
 * before binding it through SubjectTypeAdapter. The screen also owns the static interstitial
 * admobAds, which later screens show and then replace.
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

import com.example.businessstudies.Adapters.SubjectTypeAdapter;
import com.example.businessstudies.Ads.AdmobAds;
import com.example.businessstudies.AlertDialogCreate;
import com.example.businessstudies.LogicWork.Model;
import com.example.businessstudies.LogicWork.ModelArrayList;
import com.example.businessstudies.Utility.Constants;
import com.example.businessstudies.interfaces.ServiceResponse;
import com.example.businessstudies.service.WebService;

import java.text.ParseException;
import java.util.HashMap;

import ncert.cbse.classes.businessstudies.book.pdf.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectTypeActivity extends AppCompatActivity implements ServiceResponse {
    ImageView ivBarBack, ivBarHome;
    TextView tv_Bar;
    RecyclerView rv_SubjTypeActivity;
    SubjectTypeAdapter subjectTypeAdapter;
    AlertDialogCreate alertDialog;
    /**
     * getLink and subjClickType come from the LINK and subjClickType intent extras.
     */
    String getLink, subjClickType;

    // AdMob Banner Ads Private Object
    private AdmobAds bannerAdmobAds;
    // AdMob Interstitial Object
    public static AdmobAds admobAds;
    // Container for the banner ad
    RelativeLayout lay_adBanner;

    // Log tag for this screen
    public static final String TAG_SUBJECT_TYPE = "TAG_SUBJECT_TYPE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_type_activity);
        // initViews must come first, since the task started by getIntentDataAndAsyncStart shows
        // alertDialog created there.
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
                // Home starts this same activity again on top of the current one.
                startActivity(new Intent(getApplicationContext(), SubjectTypeActivity.class));
            }
        });
    }

    // AdMob Code
    private void AdMobInit() {
        try {
            // Any failure while building the banner is only printed, so onCreate carries on.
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
            // Only creates the interstitial and never shows it here, so entering this screen shows
            // no interstitial while the next screen gets an instance to show.
            admobAds = new AdmobAds(this);
        } catch (Exception ignored) {
        }

    }

    private void getIntentDataAndAsyncStart() {
        Intent intent = getIntent();
        getLink = intent.getStringExtra("LINK");
        subjClickType = intent.getStringExtra("subjClickType");
        Log.d(TAG_SUBJECT_TYPE, "getIntentDataAndAsyncStart: " + getLink);
        // onPreExecute shows the dialog on the UI thread, then doInBackground sends the request
        // from a worker thread.
        new AsyncTasks().execute();
    }

    private void initViews() {
        alertDialog = new AlertDialogCreate(this);
        ivBarBack = findViewById(R.id.iv_bar_back);
        ivBarHome = findViewById(R.id.iv_bar_home);
        tv_Bar = findViewById(R.id.tv_bar);
        rv_SubjTypeActivity = findViewById(R.id.rv_SubjType);
        // Two columns: 7 subject types lay out as 4 rows, the last holding one card.
        rv_SubjTypeActivity.setLayoutManager(new GridLayoutManager(this, 2));
    }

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
        // The request URL is Constants.classURL with no parameters, so every launch fetches the
        // same list whatever extras were passed.
        WebService webService = new WebService(this, this, params, Constants.classURL);
        try {
            webService.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnResponose(JSONObject root, String url) throws JSONException, ParseException {
        // Cleared first so a repeated response does not append duplicates to entries from an
        // earlier load of the shared static list.
        ModelArrayList.subj_Type_Model.clear();
        alertDialog.dismiss();
        if (root != null) {
            try {
                // A false status or an empty data array shows a toast and sets no adapter; a
                // missing status key throws into the catch below.
                if (root.getBoolean("status")) {
                    JSONArray jsonArray = root.getJSONArray("data");
                    Log.i("Response_JSONOBJ_NEW", "JSON: " + jsonArray.length());

                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Log.i("NEW_ADAPTER", "for status here : ");
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String cat_Name = jsonObject.getString("name");
                            String cat_Img = jsonObject.getString("image");
                            // Entries here use the key link rather than pdf_link; any missing key
                            // throws, keeping the entries already added but skipping setAdpter.
                            String SubLinks = jsonObject.getString("link");
                            Model model = new Model(cat_Name, cat_Img, SubLinks);
                            ModelArrayList.subj_Type_Model.add(model);
                        }
                        Log.d(TAG_SUBJECT_TYPE, "is: " + ModelArrayList.subj_Type_Model.size());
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
            Toast.makeText(this, "Object null", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAdpter() {
        alertDialog.dismiss();
        // The adapter receives the static list itself and replaces any adapter set by an earlier
        // response.
        subjectTypeAdapter = new SubjectTypeAdapter(this, ModelArrayList.subj_Type_Model);
        rv_SubjTypeActivity.setAdapter(subjectTypeAdapter);
    }
}
