package com.cyrafen.util.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.Robolectric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {
    /**
     * Built by a field initializer, so every test gets a fresh activity with no started intents.
     */
    private final Activity app = Robolectric.setupActivity(Activity.class);

    private Intent sharedIntent() {
        // getNextStartedActivity removes the intent it returns, which is why the failure cases
        // below can expect null.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void sharesTextThroughTheChooser() {
        assertTrue(ShareUtil.share(app, "I solved level 3", "Puzzle", "", "Share with"));
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("I solved level 3", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Puzzle", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // EXTRA_TITLE belongs only to the image form; the text form's fourth argument is empty
        // here.
        assertFalse(send.hasExtra(Intent.EXTRA_TITLE));

        // Null text makes share return false before any chooser is started.
        assertFalse(ShareUtil.share(app, null, "Puzzle", "", "Share with"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sharesAnImageFileThroughTheFileProvider() throws Exception {
        // Written under getFilesDir so that a real file exists and the URI path ends in /shot.png.
        File image = new File(app.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertTrue(ShareUtil.share(app, image.getPath(), "Look", "", "Level 3", "Share with"));
        Intent send = sharedIntent();
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/shot.png"));
        assertEquals("Look", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Level 3", send.getStringExtra(Intent.EXTRA_TITLE));
        // The image form carries a title instead of a subject.
        assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));

        // A path with no file behind it returns false and starts no chooser.
        assertFalse(ShareUtil.share(app, new File(app.getFilesDir(), "none.png").getPath(), "Look", "", "", "Share with"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
