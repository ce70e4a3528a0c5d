/*
 * Runs the PDF screen against a ContentServer. One test serves a five-page document built with
 * PDFBox. It checks that the viewer reports five pages, that the request path arrived
 * percent-encoded, and that the loading dialog is closed. The other test serves nothing and
 * expects zero pages and a closed dialog.
 */
package com.example.businessstudies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.example.businessstudies.Activities.pdfViewr;
import com.github.barteksc.pdfviewer.PDFView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import ncert.cbse.classes.businessstudies.book.pdf.R;

/** A chapter's PDF is downloaded and handed to the viewer. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewrTest {
    @Before
    public void setUp() {
        // The download task runs at once, so the viewer has its stream when the screen is started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * pdfViewr reads the URL from the PDFLink extra; with tasks inline, the download and load
     * finish before setup() returns.
     */
    private static pdfViewr open(String pdfLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pdfViewr.class).putExtra("PDFLink", pdfLink);
        return Robolectric.buildActivity(pdfViewr.class, intent).setup().get();
    }

    @Test
    public void downloadsThePdfAndClosesTheDialogOnLoad() throws Exception {
        // Five blank pages saved into memory give a real PDF whose page count is known beforehand.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < 5; i++) {
                document.addPage(new PDPage());
            }
            document.save(pdf);
        }
        // The map key keeps the decoded path, while the space must reach the server as %20, as the
        // first assertion checks.
        try (ContentServer server = new ContentServer(Map.of("/book/Five pages.pdf", pdf.toByteArray()))) {
            pdfViewr activity = open(server.url("/book/Five pages.pdf"));

            assertEquals("/book/Five%20pages.pdf", server.requested.get(0));
            assertEquals(5, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
            // The latest dialog is the loading one, and it must be closed once the pages are
            // reported.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void failedDownloadClosesTheDialog() throws Exception {
        // An empty map makes every path a 404, so the download fails.
        try (ContentServer server = new ContentServer(Map.of())) {
            pdfViewr activity = open(server.url("/missing.pdf"));

            // No document reached the viewer, so the count stays at its initial 0, and the dialog
            // must close on failure as well.
            assertEquals(0, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
