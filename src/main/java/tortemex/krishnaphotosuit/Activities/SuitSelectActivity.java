/*
 * Builds a photo-compositing screen where the user's picture, a suit image, a background, overlay
 * effects and movable stickers are stacked inside one frame, and the frame is then saved as a
 * JPEG. onCreate binds the views, fills the background, sticker and suit pickers from asset
 * folders, and wires the item-click listeners. onClick switches which picker is visible, opens the
 * erase and text screens, and renders and saves the frame. Results from those screens come back
 * through onActivityResult using static bitmaps. Listener classes reach the activity's fields
 * through the static accessors at the end, and the sticker views are tracked by the ids kept in
 * itemIds.
 */
package tortemex.krishnaphotosuit.Activities;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import base.app.ui.BaseActivity;

import com.facebook.ads.InterstitialAd;

import app.photo.editor.callback.SuitHost;
import app.photo.listeners.AppConfig;
import app.photo.listeners.MediaScanCallback;
import app.photo.listeners.SuitSelectAdListener;
import app.photo.listeners.SuitSelectAlphaListener;
import app.photo.listeners.SuitSelectAnimationListener;
import app.photo.listeners.SuitSelectBackgroundListener;
import app.photo.listeners.SuitSelectControlsClickListener;
import app.photo.listeners.SuitSelectFrameListener;
import app.photo.listeners.SuitSelectHolder;
import app.photo.listeners.SuitSelectItemListener;
import app.photo.listeners.SuitSelectOverlayListener;
import app.photo.listeners.SuitSelectShowControlsListener;
import app.photo.overlay.OverlayAdapter;
import app.photo.overlay.OverlayItem;
import app.photo.touch.MultiTouchListener;
import app.photo.ui.BackgroundAdapter;
import app.photo.ui.StickerAdapter;
import app.photo.ui.StickerView;
import app.photo.ui.SuitAdapter;
import shared.code.util.helper.EditorHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import tortemex.krishnaphotosuit.MainActivity;
import tortemex.krishnaphotosuit.MyTouch.HorizontalListView;
import tortemex.krishnaphotosuit.R;
import tortemex.krishnaphotosuit.TextDemo.TextActivity;

/**
 * Sticker views get random ids, and those ids are recorded in itemIds so that hideControlItems can
 * find them again later inside mainFrame.
 */
public class SuitSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the last rendered frame from the save action. Because it is static, it outlives this
     * activity instance.
     */
    public static Bitmap savedBitmap = null;
    public ArrayList<String> bgPaths, stickerPaths, suitPaths;
    public Animation zoomOutAnim;
    public SuitHost host;
    public Bitmap bgBitmap;
    public int currentItemId;
    public GridView bgGrid;
    public HorizontalListView stickerList;
    public HorizontalListView suitList;
    public ImageView eraseFab;
    public ImageView bgFab;
    public ImageView effectFab;
    public ImageView strFab;
    public ImageView suitFab;
    public ImageView textFab;
    public InterstitialAd interstitialad;
    public ImageView galleryImage;
    public FrameLayout mainFrame;
    public RadioGroup radioGroup;
    public RadioButton faceRadio;
    public RadioButton suitRadio;
    public ImageView mainBg, suitImage, overlayImage;
    public ArrayList<OverlayItem> overlayItems;
    public HorizontalListView overlayList;
    public SeekBar overlaySeek;
    public LinearLayout overlayPanel;
    public Bitmap overlayBitmap;
    public StickerView currentItem;
    public TextView saveButton;
    /**
     * Bitmap that the next addControlItem call turns into a sticker. It must be assigned before
     * that call, or the sticker shows nothing.
     */
    public Bitmap pendingBitmap;
    public ArrayList<Integer> itemIds;

    /**
     * pendingBitmap, bgPaths and suitPaths are not created here, so they stay null until assigned.
     * onCreate replaces stickerPaths with a fresh list.
     */
    public SuitSelectActivity() {
        this.stickerPaths = new ArrayList();
        this.itemIds = new ArrayList();
        this.host = new SuitSelectHolder(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those passed in onClick: 2 for TextActivity and 122 for
        // EraseActivity. Each branch takes its bitmap from a static field, not from the result
        // intent. The text screen's result counts only when its text was saved.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            this.currentItem = new StickerView(this, this.host);
            this.currentItem.setImageBitmap(TextActivity.trimmedBitmap);
            this.currentItemId = new Random().nextInt();
            // Make the view id non-negative
            if (this.currentItemId < 0) {
                // Subtracting twice a negative value negates it. For example, -7 - (-14) gives 7.
                this.currentItemId -= this.currentItemId * 2;
            }
            this.currentItem.setId(this.currentItemId);
            this.itemIds.add(Integer.valueOf(this.currentItemId));
            // Stickers added from text use SuitSelectShowControlsListener, while stickers from
            // addControlItem use SuitSelectControlsClickListener.
            this.currentItem.setOnClickListener(new SuitSelectShowControlsListener(this));
            this.mainFrame.addView(this.currentItem);
        } else if (requestCode == 122) {
            this.galleryImage.setImageBitmap(MainActivity.selectedBitmap);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cases that end in break fall through to hiding overlayPanel after the switch. Cases that
        // return leave the overlay panel as it was, so the effect panel stays open only through
        // the fabeffect case.
        switch (id) {
            case R.id.fabbg:
                this.stickerList.setVisibility(View.GONE);
                this.bgGrid.setVisibility(View.VISIBLE);
                this.suitList.setVisibility(View.GONE);
                break;
            case R.id.fabeffect:
                this.overlayPanel.setVisibility(View.VISIBLE);
                this.stickerList.setVisibility(View.GONE);
                this.bgGrid.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                // The overlay list is rebuilt from scratch on every tap, which gives 16 entries.
                // Entry 0 pairs the none thumbnail with a transparent drawable, so choosing it
                // clears the effect.
                this.overlayItems = new ArrayList();
                EditorHelper.addOverlay(R.drawable.none, R.drawable.trans, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_1, R.drawable.over1, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_2, R.drawable.over2, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_3, R.drawable.over3, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_4, R.drawable.over4, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_5, R.drawable.over5, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_6, R.drawable.over6, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_7, R.drawable.over7, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_8, R.drawable.over8, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_9, R.drawable.over9, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_10, R.drawable.over10, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_11, R.drawable.over11, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_12, R.drawable.over12, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_13, R.drawable.over13, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_14, R.drawable.over14, this.overlayItems);
                EditorHelper.addOverlay(R.drawable.tm_over_15, R.drawable.over15, this.overlayItems);
                this.overlayList.setAdapter(new OverlayAdapter(this, this.overlayItems));
                // Each time the panel opens, the alpha slider resets to its midpoint value of 50
                // before the alpha listener is attached.
                this.overlaySeek.setProgress(50);
                this.overlaySeek.setOnSeekBarChangeListener(new SuitSelectAlphaListener(this));
                this.overlayList.setOnItemClickListener(new SuitSelectItemListener(this));
                return;
            case R.id.faberase:
                // The erase screen is launched with code 122, which onActivityResult matches to
                // reload the gallery image.
                startActivityForResult(new Intent(this, EraseActivity.class), 122);
                this.stickerList.setVisibility(View.GONE);
                this.bgGrid.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                break;
            case R.id.fabstr:
                this.stickerList.setVisibility(View.VISIBLE);
                this.bgGrid.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                break;
            case R.id.fabsuit:
                this.stickerList.setVisibility(View.GONE);
                this.bgGrid.setVisibility(View.GONE);
                this.suitList.setVisibility(View.VISIBLE);
                break;
            case R.id.radioface:
                // Only one image can be dragged at a time. The face image gets a fresh
                // MultiTouchListener and the suit image loses its listener; radiosuit does the
                // reverse.
                this.galleryImage.setOnTouchListener(new MultiTouchListener());
                this.suitImage.setOnTouchListener(null);
                return;
            case R.id.radiosuit:
                this.suitImage.setOnTouchListener(new MultiTouchListener());
                this.galleryImage.setOnTouchListener(null);
                return;
            case R.id.saveimg:
                // Sticker controls and every picker panel are hidden first, so that drawing
                // mainFrame captures only the composed picture.
                hideControlItems();
                this.radioGroup.setVisibility(View.GONE);
                this.stickerList.setVisibility(View.GONE);
                this.bgGrid.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                this.overlayPanel.setVisibility(View.GONE);
                // The bitmap matches the frame's current size in ARGB_8888. This assumes the frame
                // has been laid out, because a zero width or height makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(this.mainFrame.getWidth(), this.mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                this.mainFrame.draw(new Canvas(bitmap));
                savedBitmap = bitmap;
                Log.v("TAG", "saveImageInCache is called");
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // Images are saved in a folder named by AppConfig.prefsName under the external
                // storage root, and mkdirs creates it when it is missing.
                File folder = new File(externalStorageDirectory.getAbsolutePath() + "/" + AppConfig.prefsName);
                folder.mkdirs();
                // The file name is a timestamp down to the second, in the pattern yyyyMMdd_HHmmss,
                // joined with the .jpeg extension by EditorHelper.
                String fileName = EditorHelper.appendExtension(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".jpeg");
                File file = new File(folder, fileName);
                String fileUri = "file://" + externalStorageDirectory.getAbsolutePath() + "/" + AppConfig.prefsName + "/" + fileName;
                // The absolute path is stored in AppConfig.storePath before the write happens, and
                // it is also the path passed to the media scanner below.
                AppConfig.storePath = externalStorageDirectory.getAbsolutePath() + "/" + AppConfig.prefsName + "/" + fileName;
                Log.d("cache uri=", fileUri);
                // try-with-resources closes the stream even when compress or the scan calls throw.
                // Quality 100 asks for the highest JPEG quality.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        throw new IOException("JPEG not written");
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The media scanner is notified both by the scan-file broadcast and by
                    // MediaScannerConnection.scanFile, so the new file shows up in gallery apps.
                    // MediaScanCallback receives the scan result.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileUri))));
                    MediaScannerConnection.scanFile(this, new String[]{AppConfig.storePath}, null, new MediaScanCallback(this));
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(fileUri))));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Without a written picture there is nothing to share.
                    Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The share screen opens only after a successful write, because the catch block
                // returns early.
                startActivity(new Intent(this, ShareActivity.class));
                
                // The interstitial is shown only if onResume's load has already finished.
                // Otherwise the tap just moves on to sharing without an ad.
                if (interstitialad != null) {
                    if (interstitialad.isAdLoaded()) {
                        interstitialad.show();
                        
                    }}
                return;
            case R.id.textfab:
                this.stickerList.setVisibility(View.GONE);
                this.bgGrid.setVisibility(View.GONE);
                this.suitList.setVisibility(View.GONE);
                this.overlayPanel.setVisibility(View.GONE);
                // Request code 2 ties this launch to the text branch of onActivityResult, which
                // reads TextActivity.trimmedBitmap.
                startActivityForResult(new Intent(this, TextActivity.class), 2);
                return;
            default:
                return;
        }
        this.overlayPanel.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every view lookup below must find its id in activity_suit_select. Later code
        // dereferences these fields without null checks.
        setContentView(R.layout.activity_suit_select);
        this.saveButton = findViewById(R.id.saveimg);
        saveButton.setOnClickListener(this);
        this.bgFab = findViewById(R.id.fabbg);
        this.bgFab.setOnClickListener(this);
        this.galleryImage = findViewById(R.id.glryimage);
        this.galleryImage.setImageBitmap(MainActivity.selectedBitmap);
        this.eraseFab = findViewById(R.id.faberase);
        this.eraseFab.setOnClickListener(this);
        this.suitFab = findViewById(R.id.fabsuit);
        this.suitFab.setOnClickListener(this);
        this.mainBg = findViewById(R.id.mainbg);
        this.bgGrid = findViewById(R.id.horibg);
        this.suitList = findViewById(R.id.suitlist);
        this.suitImage = findViewById(R.id.imgsuit);
        this.stickerList = findViewById(R.id.strlist);
        this.strFab = findViewById(R.id.fabstr);
        this.strFab.setOnClickListener(this);
        this.textFab = findViewById(R.id.textfab);
        this.textFab.setOnClickListener(this);
        this.mainFrame = findViewById(R.id.mainframe);
        this.overlayList = findViewById(R.id.fmoverlay);
        this.overlayPanel = findViewById(R.id.overlay_list);
        this.zoomOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_zoom_out);
        this.faceRadio = findViewById(R.id.radioface);
        this.faceRadio.setOnClickListener(this);
        this.suitRadio = findViewById(R.id.radiosuit);
        this.suitRadio.setOnClickListener(this);
        this.overlayImage = findViewById(R.id.overlayimage);
        this.radioGroup = findViewById(R.id.radiogrp);
        this.effectFab = findViewById(R.id.fabeffect);
        this.effectFab.setOnClickListener(this);
        this.overlaySeek = findViewById(R.id.overlay_seekbar);
        // The four panels each get their own push_up_in Animation instance, so they animate
        // independently.
        this.overlayPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        this.suitList.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        this.stickerList.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        this.bgGrid.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        this.bgPaths = new ArrayList();
        // clear() on the list just created has no effect. The list is filled with asset-relative
        // paths such as "bg/" plus each file name that AssetManager lists.
        this.bgPaths.clear();
        String[] strArr = null;
        AssetManager assets = getResources().getAssets();
        int length;
        int i;
        try {
            strArr = assets.list("bg");
            if (strArr != null) {
                length = strArr.length;
                for (i = 0; i < length; i++) {
                    this.bgPaths.add("bg/" + strArr[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        BackgroundAdapter bgAdapter = new BackgroundAdapter(this.bgPaths, this);
        this.bgGrid.setAdapter(bgAdapter);
        this.bgGrid.setOnItemClickListener(new SuitSelectBackgroundListener(this));
        this.stickerPaths = new ArrayList();
        this.stickerPaths.clear();
        assets = getResources().getAssets();
        try {
            // Sticker assets are read from the "stikerlist" folder. Each entry keeps that folder
            // prefix so adapters and listeners can open it by relative path.
            strArr = assets.list("stikerlist");
            if (strArr != null) {
                length = strArr.length;
                for (i = 0; i < length; i++) {
                    this.stickerPaths.add("stikerlist/" + strArr[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        StickerAdapter stickerAdapter = new StickerAdapter(this, this.stickerPaths);
        this.stickerList.setAdapter(stickerAdapter);
        this.stickerList.setOnItemClickListener(new SuitSelectFrameListener(this));
        this.suitPaths = new ArrayList();
        this.suitPaths.clear();
        assets = getResources().getAssets();
        try {
            // Suit images come from the "krishnasuit" folder, and a tap on a suit is handled by
            // SuitSelectOverlayListener.
            strArr = assets.list("krishnasuit");
            if (strArr != null) {
                length = strArr.length;
                for (i = 0; i < length; i++) {
                    this.suitPaths.add("krishnasuit/" + strArr[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        SuitAdapter suitAdap = new SuitAdapter(this.suitPaths, this);
        this.suitList.setAdapter(suitAdap);
        this.suitList.setOnItemClickListener(new SuitSelectOverlayListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume, replacing the previous one,
        // and its placement id comes from the fb_interstitial2 string resource.
        // SuitSelectAdListener receives its load events.
        interstitialad = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialad.setAdListener(new SuitSelectAdListener(this));
        interstitialad.loadAd();

    }

    // Accessors used by the listener classes
    public static Bitmap setBgBitmap(SuitSelectActivity activity, Bitmap bitmap) {
        activity.bgBitmap = bitmap;
        return bitmap;
    }

    public static ArrayList<String> getBgPaths(SuitSelectActivity activity) {
        return activity.bgPaths;
    }

    public static Bitmap getBgBitmap(SuitSelectActivity activity) {
        return activity.bgBitmap;
    }

    public static Bitmap setOverlayBitmap(SuitSelectActivity activity, Bitmap bitmap) {
        activity.overlayBitmap = bitmap;
        return bitmap;
    }

    public static void triggerAddControlItem(SuitSelectActivity activity) {
        activity.addControlItem();
    }

    public static ArrayList<String> getSuitPaths(SuitSelectActivity activity) {
        return activity.suitPaths;
    }

    public static Bitmap getOverlayBitmap(SuitSelectActivity activity) {
        return activity.overlayBitmap;
    }

    public static StickerView getCurrentItem(SuitSelectActivity activity) {
        return activity.currentItem;
    }

    public static void triggerHideControlItems(SuitSelectActivity activity) {
        activity.hideControlItems();
    }

    public static ImageView getOverlayImage(SuitSelectActivity activity) {
        return activity.overlayImage;
    }

    /**
     * The sticker is built from pendingBitmap and added on top of mainFrame's earlier children.
     * Its id is made non-negative the same way as in onActivityResult and recorded in itemIds.
     */
    public final void addControlItem() {
        this.currentItem = new StickerView(this, this.host);
        this.currentItem.setImageBitmap(this.pendingBitmap);
        this.currentItemId = new Random().nextInt();
        // Make the view id non-negative
        if (this.currentItemId < 0) {
            this.currentItemId -= this.currentItemId * 2;
        }
        this.currentItem.setId(this.currentItemId);
        this.itemIds.add(Integer.valueOf(this.currentItemId));
        this.currentItem.setOnClickListener(new SuitSelectControlsClickListener(this));
        this.mainFrame.addView(this.currentItem);
        // The shared zoomOutAnim instance is reused for every new sticker, and its listener is
        // replaced with a new SuitSelectAnimationListener on each call.
        this.currentItem.startAnimation(this.zoomOutAnim);
        this.zoomOutAnim.setAnimationListener(new SuitSelectAnimationListener(this));
        // Adding a sticker closes the sticker picker. The other panels keep their current
        // visibility.
        this.stickerList.setVisibility(View.GONE);
    }

    /**
     * Ids are looked up again inside mainFrame each time. An id whose view is gone returns null,
     * and that null fails the instanceof check and is skipped.
     */
    public final void hideControlItems() {
        for (int i = 0; i < this.itemIds.size(); i++) {
            View item = this.mainFrame.findViewById(this.itemIds.get(i));
            if (item instanceof StickerView) {
                ((StickerView) item).setControlItemsHidden(true);
            }
        }
    }
}
