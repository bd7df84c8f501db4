/*
 * Launches the system share chooser for plain text or for an image file. Both share overloads
 * start from the ACTION_SEND intent of getShareIntent, add subject, title and text only when
 * non-empty, and open a chooser headed by dialogTitle. They return false when there is nothing to
 * share and true once the chooser is started.
 */
package com.cyrafen.util.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtil
{
    private static Intent getShareIntent()
    {
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_SEND);
        return mIntent;
    }


    public  static boolean share(Context ctx,String content,String subject,String title,String dialogTitle)
    {
        // Only null content is rejected; an empty string is still shared.
        if(content==null)
            return false;
        Intent mIntent = getShareIntent();
        mIntent.setType("text/plain");
        mIntent.putExtra(Intent.EXTRA_TEXT, content);
        if(subject!=null&&subject.length()>0)
        mIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if(title!=null&&title.length()>0)
            mIntent.putExtra(Intent.EXTRA_TITLE, title);

        ctx.startActivity(Intent.createChooser(mIntent,dialogTitle));
        return  true;
    }

    public static boolean share(Context ctx,String url,String content,String subject,String title,String dialogTitle)
    {
        // url is treated as a local file path, and a missing file returns false before any intent
        // is built.
        File f = new File(url);
        if( !f.exists() )
            return false;
        Intent mIntent = getShareIntent();
        mIntent.setType("image/*");
        // The authority must match a FileProvider declared under the package name plus
        // ".provider", and the file must lie in one of its configured paths, or getUriForFile
        // throws IllegalArgumentException.
        Uri imageUri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", f);
        mIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        if(subject!=null&&subject.length()>0)
            mIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if(title!=null&&title.length()>0)
            mIntent.putExtra(Intent.EXTRA_TITLE, title);
        if(content!=null&&content.length()>0)
            mIntent.putExtra(Intent.EXTRA_TEXT, content);
        ctx.startActivity(Intent.createChooser(mIntent,dialogTitle));
        return  true;
    }
}
