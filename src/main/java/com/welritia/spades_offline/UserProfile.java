/*
 * Shows the player's profile screen: name, chip count, a partnership or solo statistics tab, the
 * profile picture, and the dialogs used to change the picture. onCreate binds the layout to a
 * UiStrings model, so the setters on userData update the screen, and it installs a static
 * main-thread messageHandler that can refresh chips, apply the chosen avatar, open the loading
 * dialog or move the grid tick. Taps go through touchListener, which delays onButtonClick until
 * the press animation ends; the photo dialog instead uses DialogTouchListener and
 * DialogButtonAction, which share this activity's touch fields. Gallery and camera results go to
 * the cropper, and its output is saved as the profile picture. An avatar tap stores the index and
 * asks for a rewarded video, and message 1103 applies that stored index through selectAvatar.
 */
package com.welritia.spades_offline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welritia.SpadesOffline.R;
import com.welritia.spades_offline.ads.RewardedVideoAds;
import com.welritia.spades_offline.binding.AbstractUserProfileBinding;
import com.welritia.spades_offline.binding.NativeAdBaseBinding;
import com.welritia.spades_offline.util.AppData;
import com.welritia.spades_offline.util.DebugLog;
import com.welritia.spades_offline.util.MagicTextView;
import com.welritia.spades_offline.util.PreferenceManager;
import com.welritia.spades_offline.util.ServerApi;
import com.welritia.spades_offline.util.SoundManager;
import com.welritia.spades_offline.util.UiStrings;
import com.wang.avi.AVLoadingIndicatorView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile extends BaseAdActivity {
    /**
     * Static so that code outside this activity can post to it; it is set in setupMessageHandler
     * and set to null in finish and onDestroy, so senders must check it for null.
     */
    public static Handler messageHandler;
    /**
     * True between a DOWN and the following UP seen by touchListener.
     */
    boolean touchPressed;
    /**
     * Bounds of the pressed view in its parent's coordinates, saved on DOWN and checked on MOVE to
     * tell whether the finger has left the view; DialogTouchListener writes it too.
     */
    Rect touchBounds;

    SoundManager utils;
    AppData uiHelper;

    // Attributes - Data Binding
    AbstractUserProfileBinding binding;
    /**
     * Passed to the layout binding as its profile variable; its onEditNameClick starts and
     * finishes renaming.
     */
    ProfileListener editNameHandler;
    TextView uidText;
    /**
     * The photo-source dialog, rebuilt on each showEditPhotoDialog call; DialogButtonAction reads
     * it to dismiss it.
     */
    Dialog editDialog;
    private Dialog loadingDialog;
    private AvatarAdapter avatarAdapter;
    private Dialog avatarDialog;
    private UiStrings userData = UiStrings.getInstance();
    /**
     * One flag per avatar, true for the selected one. The same list object is handed to
     * AvatarAdapter, so changing it here and calling notifyDataSetChanged updates the ticks.
     */
    private ArrayList<Boolean> selectedFlags = new ArrayList<>();
    /**
     * Decides whether the edit-name button starts an edit or finishes one.
     */
    private Boolean editingName = false;
    /**
     * Taken from the boolean "where" extra; when true, the email and username views are hidden.
     */
    private boolean launchedFromGame = false;
    /**
     * Grid position last tapped, stored before the rewarded video so that message 1103 can apply
     * it afterwards.
     */
    int selectedAvatarIndex = 0;
    private String logTag = "UserProfile";
    /**
     * Shared with DialogTouchListener; once set, the next UP only logs instead of running the
     * action.
     */
    boolean touchCancelled = false;
    /**
     * Time of the last accepted release; both listeners ignore touches for one second after it.
     */
    long lastTouchTime=0;
    /**
     * Writes the camera thumbnail to one fixed file in the cache directory and returns a content
     * Uri for it, so the crop activity can read the file. Each call overwrites that file. On any
     * exception the stack trace is printed and null is returned.
     */
    private final Uri saveBitmapToCache(Bitmap finalBitmap) {
        Uri contentUri = null;
        File myDir = new File(this.getCacheDir(), "demo_path");

        try {
            myDir.mkdirs();

            String fname = "Screenshot(29).png";

            File file = new File(myDir, fname);

            FileOutputStream out = new FileOutputStream(file);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();
            // The authority must match a provider declared for the app, or getUriForFile throws,
            // which leads to the null return.
            contentUri = FileProvider.getUriForFile(this, "com.welritia.SpadesOffline.provider", file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentUri;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before bindTouchListeners reads its views, and utils and uiHelper
        // must exist before any touch can reach the listeners.
        super.onCreate(savedInstanceState);
        // WE need to get a reference of abstract binding
        binding = DataBindingUtil.setContentView(this, R.layout.profile);
        editNameHandler = new ProfileListener();
        binding.setProfile(editNameHandler);
        uiHelper = AppData.getInstanceWithContext(this);

        utils = SoundManager.getInstance(this);
        uidText = (TextView) findViewById(R.id.txt_uid);

        setupMessageHandler();
        bindTouchListeners();
        loadPartnershipStats();

        // The UID line is shown only while a network is reported as connected.
        if (PreferenceManager.isNetworkConnected()) {
            uidText.setVisibility(View.VISIBLE);
            uidText.setText("UID - " + PreferenceManager.getUniqId());
        } else {
            uidText.setVisibility(View.GONE);
        }

        utils.playScreenOpen();

        Intent previousScr = getIntent();

        // requireNonNull throws when the intent carries no extras at all, so callers have to pass
        // a bundle; only a present where key changes launchedFromGame from false.
        if (previousScr != null && Objects.requireNonNull(previousScr.getExtras()).containsKey("where")) {
            launchedFromGame = previousScr.getExtras().getBoolean("where");
            Log.e("Check_It", "   what is come    " + launchedFromGame);
        }

        if (launchedFromGame) {
            binding.emailText.setVisibility(View.INVISIBLE);
            binding.usernameText.setVisibility(View.INVISIBLE);
        } else {
            binding.emailText.setVisibility(View.VISIBLE);
            binding.usernameText.setVisibility(View.VISIBLE);
            userData.setEditButtonLabel("EDIT NAME");
        }

        // Chips are shown in the form PreferenceManager.formatChips returns.
        userData.setChips(PreferenceManager.formatChips(PreferenceManager.getChips()));
        userData.setUserName(PreferenceManager.getUserName());

        binding.setModel(userData);
    }

    /**
     * Handles messages on the main thread by their what code: 11000 reloads the chip text, 1103
     * applies the avatar at selectedAvatarIndex, 1113 opens the loading dialog, and 10 moves the
     * selection tick to msg.arg1. Each code is checked separately, and the callback returns false,
     * so the Handler's own handleMessage still runs afterwards.
     */
    private void setupMessageHandler() {
        messageHandler = new Handler(Looper.getMainLooper(), msg -> {

            if(msg.what == 11000) {
                userData.setChips(PreferenceManager.formatChips(PreferenceManager.getChips()));
            }

            if (msg.what == 1103) {
                // The drawable list is rebuilt so that the stored index can be mapped to its
                // image.
                selectAvatar(selectedAvatarIndex, buildAvatarList());
            }
            if(msg.what == 1113){
                showLoadingDialog(UserProfile.this);
            }
            if (msg.what == 10) {
                int Index = msg.arg1;
                // Clears all 29 flags and then sets the one at arg1; for example, arg1 3 leaves
                // only index 3 true. The list must already hold 29 entries, as showAvatarDialog
                // fills it.
                for (int i = 0; i < 29; i++) {
                    selectedFlags.set(i, false);
                }
                if (!selectedFlags.isEmpty()) {
                    selectedFlags.set(Index, true);
                }
                avatarAdapter.notifyDataSetChanged();
            }
            return false;
        });
    }

    /**
     * Returns the 29 avatar drawables in grid order, with index 0 as the default avatar; these
     * positions are the indexes stored through setAvatarIndex. As a side effect, when
     * getUserProfile is not empty, as after a cropped photo has been saved, every selection flag
     * is cleared so that no avatar shows as picked.
     */
    private ArrayList<Integer> buildAvatarList() {
        ArrayList<Integer> avatarList = new ArrayList<>();
        avatarList.add(R.drawable.default_avatar);
        avatarList.add(R.drawable.help_avatar1);
        avatarList.add(R.drawable.help_avatar2);
        avatarList.add(R.drawable.help_avatar3);
        avatarList.add(R.drawable.help_avatar4);
        avatarList.add(R.drawable.help_avatar5);
        avatarList.add(R.drawable.help_avatar6);
        avatarList.add(R.drawable.help_avatar7);
        avatarList.add(R.drawable.help_avatar8);
        avatarList.add(R.drawable.help_avatar9);
        avatarList.add(R.drawable.help_avatar10);
        avatarList.add(R.drawable.help_avatar11);
        avatarList.add(R.drawable.help_avatar12);
        avatarList.add(R.drawable.help_avatar13);
        avatarList.add(R.drawable.help_avatar14);
        avatarList.add(R.drawable.help_avatar15);
        avatarList.add(R.drawable.help_avatar16);
        avatarList.add(R.drawable.help_avatar17);
        avatarList.add(R.drawable.help_avatar18);
        avatarList.add(R.drawable.help_avatar19);
        avatarList.add(R.drawable.help_avatar20);
        avatarList.add(R.drawable.help_avatar21);
        avatarList.add(R.drawable.help_avatar22);
        avatarList.add(R.drawable.help_avatar23);
        avatarList.add(R.drawable.help_avatar24);
        avatarList.add(R.drawable.help_avatar25);
        avatarList.add(R.drawable.help_avatar26);
        avatarList.add(R.drawable.help_avatar27);
        avatarList.add(R.drawable.help_avatar28);
        if (!PreferenceManager.getUserProfile().equals("")) {
            for (int i = 0; i < selectedFlags.size(); i++) {
                selectedFlags.set(i, false);
            }
        }
        return avatarList;
    }

    /**
     * Builds a fresh avatar grid dialog each time and closes any earlier one first. selectedFlags
     * is refilled with 29 entries and passed to a five-column AvatarAdapter, so the grid has five
     * full rows and a sixth row of four.
     */
    final void showAvatarDialog() {

        if (avatarDialog != null) {
            if (avatarDialog.isShowing()) {
                PreferenceManager.dismissDialog(avatarDialog);
            }
            avatarDialog = null;
        }

        avatarDialog = new Dialog(this, R.style.Theme_Transparent);

        avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        avatarDialog.setContentView(R.layout.avatar_dialogue);
        avatarDialog.setCancelable(false);
        // requireNonNull fails at once if the dialog has no window, before the animation style is
        // assigned.
        Objects.requireNonNull(avatarDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        RecyclerView avatarRCL = (RecyclerView) avatarDialog.findViewById(R.id.avatr_recycler);
        Button close = (Button) avatarDialog.findViewById(R.id.close);
        MagicTextView desc = (MagicTextView) avatarDialog.findViewById(R.id.text_avtar);

        desc.setVisibility(View.VISIBLE);

        DebugLog.logDebugTagged(logTag, "positon:: PreferenceManager.GetAvatarSelectedIndex():::" + PreferenceManager.getAvatarIndex());
        selectedFlags.clear();

        // Marks the stored index only when a stored avatar image exists. For example, with image
        // set and index 7 only flag 7 is true; with image 0, which is the value after a cropped
        // photo, all 29 are false.
        for (int i = 0; i < 29; i++) {
            if (PreferenceManager.getAvatarImage() != 0) {
                if (PreferenceManager.getAvatarIndex() == i) {
                    selectedFlags.add(true);
                } else {
                    selectedFlags.add(false);
                }
            } else {
                selectedFlags.add(false);
            }
        }

        // buildAvatarList can clear these flags again when a profile picture string is stored.
        avatarAdapter = new AvatarAdapter(buildAvatarList(), selectedFlags);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 5);
        avatarRCL.setLayoutManager(layoutManager);
        avatarRCL.bringToFront();
        avatarRCL.setAdapter(avatarAdapter);


        AppData.displayDialog(avatarDialog, this);
        // Close dismisses the dialog directly, without the sound or delay used by the touch
        // listeners.
        close.setOnClickListener(v -> avatarDialog.dismiss());
    }

    /**
     * Setup TouchListeners
     */
    private void bindTouchListeners() {
        // All five views share touchListener, which passes them to onButtonClick by view id; a
        // view whose id matches no case there only gets the press animation and sound.
        binding.avatarImage.setOnTouchListener(touchListener);
        binding.bioText.setOnTouchListener(touchListener);
        binding.goldText.setOnTouchListener(touchListener);
        binding.nameEdit.setOnTouchListener(touchListener);
        binding.usernameText.setOnTouchListener(touchListener);
    }

    // partnerships
    private void loadPartnershipStats() {
        Log.e("ProfileData", " Partner Enter");
        // Parses the stored partnership JSON and copies each count into userData as text. optInt
        // gives 0 for a missing key, so absent stats show as 0 or 0%, and only malformed JSON
        // skips the update through the catch.
        try {
            JSONObject jObj = new JSONObject(PreferenceManager.getPartnershipData());
            Log.e("ProfileData", " PartnerShip : " + jObj);
            userData.setPlayed("" + jObj.optInt("played"));
            userData.setWon("" + jObj.optInt(AppData.wonKey));
            userData.setNil("" + jObj.optInt(AppData.nillKey));
            // Rates are stored as whole numbers and the percent sign is added here, so 45 shows as
            // 45%.
            userData.setNilSuccess("" + jObj.optInt(AppData.nillSuccessKey) + "%");
            userData.setBlindNilSuccess("" + jObj.optInt(AppData.blindNillSuccessKey) + "%");
            userData.setSuccessRate("" + jObj.optInt(AppData.successRateKey) + "%");
            userData.setBlindNil("" + jObj.optInt(AppData.blindNillKey));

            DebugLog.logDebug("jason-userprofile data " + jObj.toString());

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Works like loadPartnershipStats but reads the solo JSON and sets no blind nil values, so
     * those keep whatever the partnership tab last put in userData.
     */
    private void loadSoloStats() {
        try {
            JSONObject jObj = new JSONObject(PreferenceManager.getSoloData());
            Log.e("ProfileData", " Solo : " + jObj);
            userData.setPlayed("" + jObj.optInt("played"));
            userData.setWon("" + jObj.optInt(AppData.wonKey));
            userData.setNil("" + jObj.optInt(AppData.nillKey));
            userData.setNilSuccess("" + jObj.optInt(AppData.nillSuccessKey) + "%");
            userData.setSuccessRate("" + jObj.optInt(AppData.successRateKey) + "%");

            DebugLog.logDebug("jason" + jObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * On Button Click Calls this method, For implementing the action
     *
     * @param v - Current View
     */
    private void onButtonClick(final View v) {
        // The partnership and solo cases switch tabs by swapping the two tab backgrounds, showing
        // or hiding the partnership-only views, and reloading stats into the shared userData
        // fields.
        switch (v.getId()) {
            case R.id.partnerships:
                binding.bioText.setBackgroundResource(R.drawable.bkg_tabsel);
                binding.starImage.setVisibility(View.VISIBLE);
                binding.partnershipIcon.setVisibility(View.VISIBLE);
                binding.lossesText.setVisibility(View.VISIBLE);
                binding.winsText.setVisibility(View.VISIBLE);
                binding.levelText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);

                binding.goldText.setBackgroundResource(R.drawable.btn_rules);

                loadPartnershipStats();
                break;
            case R.id.solo:

                binding.goldText.setBackgroundResource(R.drawable.bkg_tabsel);
                binding.starImage.setVisibility(View.GONE);
                binding.partnershipIcon.setVisibility(View.GONE);
                binding.lossesText.setVisibility(View.GONE);
                binding.winsText.setVisibility(View.GONE);
                binding.levelText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);

                binding.bioText.setBackgroundResource(R.drawable.btn_rules);

                loadSoloStats();
                break;
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_edit:
                showEditPhotoDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Read Pressed Touch action and its flow
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Same gate as DialogTouchListener: a touch within one second of the last release is
            // ignored, and false is returned so the view still gets the event.
            if(SystemClock.elapsedRealtime()-lastTouchTime<1000L) {

                return false;
            }

            // DOWN clears the cancel flag, animates the press and saves the view's bounds in
            // parent coordinates for the MOVE check.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchCancelled = false;
                touchPressed = true;
                uiHelper.animateClick(v);
                touchBounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                uiHelper.animateTouchCancel(v);
                if (utils != null) {
                    utils.playButtonClick();
                }
                touchPressed = false;
                lastTouchTime=SystemClock.elapsedRealtime();
                // The action waits animDuration so the release animation can finish before the
                // screen changes.
                if (touchCancelled)
                    DebugLog.logDebug("Cancelled.......!");
                else
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onButtonClick(v);
                        }
                    }, uiHelper.animDuration);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (!touchCancelled && touchBounds != null) {
                    // Event coordinates are relative to the view, so adding its left and top lets
                    // them be compared with the saved bounds; for example, a view from 100 to 300
                    // with x 250 gives 350, which is outside, so the press is cancelled.
                    if (!touchBounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                        touchCancelled = true;
                        DebugLog.logDebug("111 Outside the view........!");
                        uiHelper.animateTouchCancel(v);
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                // A system cancel is treated like leaving the view, so the next UP does not run
                // the action.
                touchCancelled = true;
                DebugLog.logDebug("111 Outside the view........!");
                uiHelper.animateTouchCancel(v);
            }
            return false;
        }
    };

    /**
     * Click handler object given to the layout through data binding.
     */
    public class ProfileListener {

        /**
         * Each call flips between editing and showing the name. Starting an edit shows the field
         * with the stored name, the cursor at its end and the keyboard. Finishing sends
         * IME_ACTION_DONE to the field, which runs the editor listener set on the earlier call and
         * so saves the name. The listener is attached again on every call.
         */
        public void onEditNameClick(final View v) {
            utils.playButtonClick();

            if (editingName) {
                binding.nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
                editingName = false;
                binding.nameEdit.setVisibility(View.GONE);
                binding.footerText.setVisibility(View.VISIBLE);
                userData.setEditButtonLabel("EDIT NAME");
            } else {
                editingName = true;
                binding.nameEdit.setVisibility(View.VISIBLE);
                binding.nameEdit.setText(PreferenceManager.getUserName());
                binding.nameEdit.setSelection(binding.nameEdit.getText().length());
                binding.nameEdit.requestFocus();
                Log.e("POSITION", "  last : " + binding.nameEdit.getText().length());
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mgr != null) {
                    mgr.showSoftInput(binding.nameEdit, 0);
                }
                binding.footerText.setVisibility(View.INVISIBLE);
                userData.setEditButtonLabel("DONE");
            }

            binding.nameEdit.setOnEditorActionListener((v1, actionId, event) -> {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {

                    binding.nameEdit.setVisibility(View.GONE);
                    binding.footerText.setVisibility(View.VISIBLE);

                    String temp = binding.nameEdit.getText().toString().trim();
                    int userCnt = temp.length();
                    // A name must be 1 to 15 characters after trimming; an empty or longer entry
                    // is dropped and the stored name shown again.
                    if (userCnt <= 0 || userCnt > 15) {
                        userData.setUserName(PreferenceManager.getUserName());
                    } else {
                        // Only a changed name is saved, with its first letter in upper case; for
                        // example, "  bob " trims to "bob" and is stored as "Bob".
                        if (!temp.equals(PreferenceManager.getUserName())) {
                            PreferenceManager.setUserName(temp.substring(0, 1).toUpperCase() + temp.substring(1));
                            userData.setUserName(PreferenceManager.getUserName());
                            editingName = false;
                            if (PreferenceManager.isNetworkConnected()) {
                                ServerApi.syncDataToServer();
                            }
                        }
                    }
                    userData.setEditButtonLabel("EDIT NAME");
                    if (PreferenceManager.isNetworkConnected()) {
                        ServerApi.syncDataToServer();
                    }
                }
                // Returning false does not consume the action, so the editor's default handling
                // also runs.
                return false;
            });
        }
    }

    /**
     * Show EditPhoto Options
     */
    private void showEditPhotoDialog() {

        // Any older photo dialog is dismissed and dropped so that only one exists;
        // DialogButtonAction later reads editDialog to close it.
        if (editDialog != null) {
            if (editDialog.isShowing()) {
                PreferenceManager.dismissDialog(editDialog);
            }
            editDialog = null;
        }
        editDialog = new Dialog(this, R.style.Theme_Transparent);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Reuses the shared alert layout; all three option buttons and close are made visible and
        // restyled for this dialog.
        NativeAdBaseBinding v = DataBindingUtil.inflate(inflater, R.layout.alert_dialog1, null, false);

        editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDialog.setContentView(v.getRoot());
        editDialog.setCancelable(false);
        Objects.requireNonNull(editDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView title = (MagicTextView) editDialog.findViewById(R.id.title);
        TextView message = (MagicTextView) editDialog.findViewById(R.id.message);
        MagicTextView button1 = (MagicTextView) editDialog.findViewById(R.id.button1);
        MagicTextView button2 = (MagicTextView) editDialog.findViewById(R.id.button2);
        MagicTextView button3 = (MagicTextView) editDialog.findViewById(R.id.button3);
        Button close = (Button) editDialog.findViewById(R.id.close);

        button2.setVisibility(View.VISIBLE);
        button3.setVisibility(View.VISIBLE);
        button1.setBackgroundResource(R.drawable.btn_accept);
        button2.setBackgroundResource(R.drawable.btn_accept);
        button3.setBackgroundResource(R.drawable.btn_accept);
        close.setVisibility(View.VISIBLE);

        title.setText(getString(R.string.profile_title));
        button1.setText(getString(R.string.gallery));
        button2.setText(getString(R.string.camera));
        button3.setText(getString(R.string.avatar));

        Spannable span = new SpannableString(getString(R.string.profile_msg));
        // Enlarges only the first character of the message, span 0 to 1, to 42 pixels.
        span.setSpan(new AbsoluteSizeSpan(42), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        message.setText(span, TextView.BufferType.SPANNABLE);

        // One listener serves all four buttons; it keeps them to tell which one was pressed.
        DialogTouchListener touchListener = new DialogTouchListener(this, button1, button2, button3, close);
        button1.setOnTouchListener(touchListener);
        button2.setOnTouchListener(touchListener);
        button3.setOnTouchListener(touchListener);
        close.setOnTouchListener(touchListener);

        PreferenceManager.showDialog(editDialog, this);
    }

    /**
     * Show Error Dialog mech
     *
     * @param text - Description
     */

    private void showErrorDialog(String text, String msg) {
        // Shows the shared alert layout with a single OK button; the caller gives the title and
        // text, and both OK and close dismiss the dialog with a click sound.
        final Dialog facebookDialog = new Dialog(this, R.style.Theme_Transparent);
        LayoutInflater inflater = LayoutInflater.from(this);
        NativeAdBaseBinding v1 = DataBindingUtil.inflate(inflater, R.layout.alert_dialog1, null, false);

        facebookDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        facebookDialog.setContentView(v1.getRoot());
        facebookDialog.setCancelable(false);
        Objects.requireNonNull(facebookDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView dialog_title = (MagicTextView) facebookDialog.findViewById(R.id.title);
        TextView dialog_text = (MagicTextView) facebookDialog.findViewById(R.id.message);
        TextView btnCancel = (MagicTextView) facebookDialog.findViewById(R.id.button1);
        Button btnClose = (Button) facebookDialog.findViewById(R.id.close);

        dialog_title.setText(msg);
        btnCancel.setText(getResources().getString(R.string.ok));
        dialog_text.setText(text);
        btnCancel.setOnClickListener(v -> {
            utils.playButtonClick();
            facebookDialog.dismiss();
        });
        btnClose.setOnClickListener(v -> {
            facebookDialog.dismiss();
            utils.playButtonClick();
        });

        // Skipped while the activity is finishing, so that no dialog is attached to a window being
        // torn down.
        if (!isFinishing()) {
            AppData.displayDialog(facebookDialog,this);
        }

    }

    /**
     * Run activity result when Gallery or Camera open
     *
     * @param requestCode - Result Code
     * @param resultCode  - Result Status
     * @param imageReturnedIntent - Data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Any result other than RESULT_OK, including a cancelled picker or crop, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Codes 1 and 2 come from DialogButtonAction. 1 is a gallery pick whose Uri goes to the
        // cropper; 2 is a camera capture whose thumbnail is first written to the cache to get a
        // Uri.
        switch (requestCode) {
            case 1:
                try {
                    if (imageReturnedIntent.getData() != null) {
                        cropImage(imageReturnedIntent.getData());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case 2:
                if (imageReturnedIntent.hasExtra("data")) {

                    Bitmap bitmapImage = (Bitmap) Objects.requireNonNull(imageReturnedIntent.getExtras()).get("data");
                    cropImage(saveBitmapToCache(bitmapImage));
                    Log.e("KKKKKKKKK        ","!!!!!!!!!!     1111111   "+ saveBitmapToCache(bitmapImage)+"        "+bitmapImage);
                }
                break;

        }
        // 203 is treated as the crop result, read through CropImage.getActivityResult. Its output
        // Uri becomes the profile picture and the avatar image is set to 0, which the avatar code
        // treats as no avatar chosen.
        if (requestCode == 203) {
            PreferenceManager.setUserProfile(String.valueOf(CropImage.getActivityResult(imageReturnedIntent).getUri()));
            PreferenceManager.setAvatarImage(0);
        }
    }

    /**
     * Crop Image
     *
     * @param mImageCaptureUri - Selected Image Url
     */
    private void cropImage(Uri mImageCaptureUri) {
        // Starts the cropper with an oval shape, JPEG output and a requested size of 100 by 100;
        // its result comes back to onActivityResult. A failure to start is only printed.
        try {
            CropImage.ActivityBuilder imageCropActivityBuilder = CropImage.activity(mImageCaptureUri);
            imageCropActivityBuilder.setCropShape(CropImageView.CropShape.OVAL);
            imageCropActivityBuilder.setOutputCompressFormat(Bitmap.CompressFormat.JPEG);
            imageCropActivityBuilder.setCropMenuCropButtonIcon(R.drawable.ic_launcher);
            imageCropActivityBuilder.setRequestedSize(100, 100);
            imageCropActivityBuilder.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes avatarList[index] the profile picture. It clears the stored photo Uri, the profile
     * string and the VIP store avatar, saves the drawable and its index, marks the profile as
     * updated and reloads the photo view. It then closes the avatar dialog and posts message 10 to
     * move the grid tick to index, which must lie within avatarList.
     */
    public void selectAvatar(int index, ArrayList<Integer> avatarList) {
        PreferenceManager.setUserPicture(Uri.parse(""));
        PreferenceManager.setAvatarImage(avatarList.get(index));
        PreferenceManager.setAvatarIndex(index);
        PreferenceManager.setUserProfile("");
        PreferenceManager.setVipStoreAvatarDate(-1);
        PreferenceManager.setVipStoreAvatar("");
        PreferenceManager.setProfileUpdate(true);
        uiHelper.loadProfileImage(binding.photoView);
        if (avatarDialog != null) {
            avatarDialog.dismiss();
        }
        Message m = new Message();
        m.what = 10;
        m.arg1 = index;
        // messageHandler is null after finish or onDestroy.
        messageHandler.sendMessage(m);
    }

    @Override
    public void finish() {
        // Clearing the static handler stops outside code from posting to this closed activity. It
        // is done in both finish and onDestroy because the system can destroy an activity without
        // finish being called.
        messageHandler = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        messageHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up a photo saved in onActivityResult, which runs
        // just before onResume.
        uiHelper.loadProfileImage(binding.photoView);
    }

    /**
     * Shows a non-cancelable dialog with a pulsing indicator and the video rewards title,
     * replacing any that is already open; its button calls hideLoadingDialog.
     */
    public void showLoadingDialog(Activity context) {

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        loadingDialog = new Dialog(context, R.style.Theme_Transparent);
        loadingDialog.setContentView(R.layout.dotted_dialog);
        loadingDialog.setCancelable(false);

        if (!(loadingDialog.getWindow() == null))
            loadingDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        AVLoadingIndicatorView avi = loadingDialog.findViewById(R.id.avi);
        avi.setIndicator("BallPulseIndicator");

        avi.show();
        TextView dialog_title = (MagicTextView) loadingDialog.findViewById(R.id.dialog_title);
        dialog_title.setVisibility(View.VISIBLE);
        TextView btnNo = (MagicTextView) loadingDialog.findViewById(R.id.dialog_btn1);

        dialog_title.setText(getResources().getString(R.string.video_rewards));
        dialog_title.setTextColor(Color.parseColor("#fecc0c"));

        btnNo.setOnClickListener(v -> {
            hideLoadingDialog();
        });

        PreferenceManager.showDialog(loadingDialog, context);
    }

    /**
     * Does nothing when no dialog exists. Otherwise it cancels the dialog if showing and drops the
     * reference, so the next show builds a new one.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            loadingDialog = null;
        }
    }

    public void showRewardedAdForAvatar() {
        // Plays the click sound first. Without a network, the no-internet error dialog is shown
        // instead of any ad.
        utils.playButtonClick();
        if (PreferenceManager.isNetworkConnected()) {
            RewardedVideoAds rewardedVideoAds = Dashboard.videoAdManager;
            // Only an ad that is already loaded is shown. isProfileVideo tells the reward path
            // that this is an avatar purchase; otherwise the loading dialog is shown.
            if (rewardedVideoAds != null && rewardedVideoAds.loaded) {
                AppData.isProfileVideo = true;
                Dashboard.videoAdManager.showRewardedAd(this);
            } else {
                showLoadingDialog(UserProfile.this);
            }
        } else {
            DebugLog.logDebugTagged(logTag, "check internet ");
            showErrorDialog(getResources().getString(R.string.No_internet_msg), getResources().getString(R.string.No_internet_title));
        }

    }

    /**
     * Grid adapter that shows each avatar with a tick on the selected one and a video icon on the
     * others. Every bind reads avatarSelectedFlags and PreferenceManager, so notifyDataSetChanged
     * after changing either refreshes the grid.
     */
    class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<Integer> avatarIds;
        /**
         * The same list object as the activity's selectedFlags, so edits made there show here.
         */
        ArrayList<Boolean> avatarSelectedFlags;


        private AvatarAdapter(ArrayList<Integer> avatarIds, ArrayList<Boolean> avatarSelectedFlags) {
            this.avatarIds = avatarIds;
            this.avatarSelectedFlags = avatarSelectedFlags;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.avatar_grid_item, parent, false);

            return new AvatarViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder11, int position) {
            if (holder11 instanceof AvatarViewHolder) {
                final AvatarViewHolder holder = (AvatarViewHolder) holder11;

                DebugLog.logDebugTagged(logTag, "position:: " + position);
                DebugLog.logDebugTagged(logTag, "position::PreferenceManager.getProfile_pic() :: " + PreferenceManager.getAvatarImage());

                // Adapter position matches the index stored through setAvatarIndex.
                holder.avatarImage.setImageResource(avatarIds.get(position));
                // With no stored avatar image (0) no tick is shown; otherwise this position's flag
                // decides.
                if (PreferenceManager.getAvatarImage() == 0) {

                    holder.selectTagImage.setVisibility(View.GONE);
                } else {
                    DebugLog.logDebugTagged(logTag, "position::check.get(position) " + String.valueOf(avatarSelectedFlags.get(position)));
                    if (avatarSelectedFlags.get(position)) {
                        holder.selectTagImage.setVisibility(View.VISIBLE);

                    } else {
                        holder.selectTagImage.setVisibility(View.GONE);

                    }
                }

                // With a network, tapping an avatar only stores its position and asks for a
                // rewarded video; the avatar is not applied here.
                holder.avatarImage.setOnClickListener(view -> {
                    Log.e("SET_Profile", " Avtar  :::::::" + PreferenceManager.isProfileUpdate());
                    if (PreferenceManager.isNetworkConnected()) {
                        selectedAvatarIndex = position;
                        Log.e("SET_Profile", " Avtar 1111111  :::::::");
                        showRewardedAdForAvatar();
                    } else {
                        DebugLog.logDebugTagged(logTag, "check internet ");
                        showErrorDialog(getResources().getString(R.string.No_internet_msg), getResources().getString(R.string.No_internet_title));
                    }
                });

                // Tapping the tick applies this avatar at once and clears the stored photo,
                // without changing the saved index or showing a video.
                holder.selectTagImage.setOnClickListener(view -> {
                        Log.e("SET_Profile", " Select  :::::::");
                        PreferenceManager.setUserProfile("");
                        PreferenceManager.setUserPicture(Uri.parse(""));
                        PreferenceManager.setAvatarImage(avatarIds.get(position));
                        uiHelper.loadProfileImage(binding.photoView);
                        if (avatarDialog != null) {
                            avatarDialog.dismiss();
                        }
                });

                // Both branches set the same visibility. With avatar image 0 the index is reset to
                // 0 and every cell shows the video icon; otherwise only the stored index shows the
                // tick, and the others show the video icon. This replaces the tick chosen from the
                // flags above.
                if (PreferenceManager.isProfileUpdate()) {
                    if (PreferenceManager.getAvatarImage() == 0) {
                        holder.watchVideoImage.setVisibility(View.VISIBLE);
                        PreferenceManager.setAvatarIndex(0);

                    } else {
                        if (position == PreferenceManager.getAvatarIndex()) {
                            holder.selectTagImage.setVisibility(View.VISIBLE);
                            holder.watchVideoImage.setVisibility(View.GONE);
                        } else {
                            holder.selectTagImage.setVisibility(View.GONE);
                            holder.watchVideoImage.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (PreferenceManager.getAvatarImage() == 0) {
                        holder.watchVideoImage.setVisibility(View.VISIBLE);
                        PreferenceManager.setAvatarIndex(0);
                    } else {
                        if (position == PreferenceManager.getAvatarIndex()) {
                            holder.selectTagImage.setVisibility(View.VISIBLE);
                            holder.watchVideoImage.setVisibility(View.GONE);
                        } else {
                            holder.selectTagImage.setVisibility(View.GONE);
                            holder.watchVideoImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // One cell per drawable, which is 29 from buildAvatarList.
            return this.avatarIds.size();
        }

        /**
         * Holds the avatar image, its selection tick and its watch-video icon from the grid item
         * layout.
         */
        private class AvatarViewHolder extends RecyclerView.ViewHolder {
            ImageView avatarImage, selectTagImage, watchVideoImage;

            private AvatarViewHolder(View v) {
                super(v);
                avatarImage = (ImageView) v.findViewById(R.id.image);
                selectTagImage = (ImageView) v.findViewById(R.id.select_tag);
                watchVideoImage = (ImageView) v.findViewById(R.id.watchvideo);
            }
        }
    }
}
