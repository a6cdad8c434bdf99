/*
 * Adds nothing to BackgroundAdapter; it only passes the paths and the context through.
 */
package app.photo.ui;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the suit pictures at the given asset paths.
 */
public class SuitAdapter extends BackgroundAdapter {
    public SuitAdapter(ArrayList<String> paths, Context context) {
        super(paths, context);
    }
}
