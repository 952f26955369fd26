/*
 * Lists the stored authenticator tokens in a RecyclerView fed by a CursorLoader over
 * TokenProvider, and adds new tokens from a camera scan, a gallery pick or a manual entry screen.
 * The scan and gallery results both end up as a TokenCodeEvent on the app bus, and
 * onTokenUriReceived turns each event into a database row. A new row takes its sortOrder from the
 * "next_token_orders" preference counter. Drag reordering rewrites the sort orders and resets that
 * counter. The showHidden flag picks loader id 1 (all rows) or 0 (only rows with archive=0), and
 * sharing a token asks for the device credential before its QR screen opens.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment;

import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Objects;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.Databse.TokenProvider;
import talnetix.secure.authenticator.authy.DoDontTalnetixActivity;
import talnetix.secure.authenticator.authy.GalleryActivity.BetterActivityResult;
import talnetix.secure.authenticator.authy.GalleryActivity.ScreenGallery;
import talnetix.secure.authenticator.authy.Guidepackage.Activity.SocialTalnetixActivity;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.TalnetixUtils.DragDropItemTouchCallback;
import talnetix.secure.authenticator.authy.TalnetixUtils.MalformedTokenException;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.AddToken_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.BarcodeScan_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.DisplayTokenQrCodeTalnetixActivity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter.ActiveTokenCreateAdapter;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenChangeListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenHideOperationHandler;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.tokenGenerateEventListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenCodeEvent;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * Shows the stored tokens from TokenProvider through a cursor loader. It also adds tokens that
 * arrive as TokenCodeEvent on the app bus, from the scanner, the gallery picker or any other
 * poster. The host activity must implement tokenGenerateEventListener, and getPrefs and
 * onActivityCreated cast it to MasterTalnetixActivity.
 */
public class ActiveTokenFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, TokenChangeListener, DragDropItemTouchCallback.ReorderListener, TokenHideOperationHandler {
    /**
     * Extra key for the decoded QR text in the result intents of the scanner and the gallery
     * picker. Both results read it and repost the text as a TokenCodeEvent.
     */
    public static final String EXTRA_QR = "ExtraQr";
    private static final String STATE_LIST_PERMISSION = "perm_for";
    /**
     * The same key serves as the argument key in createInstance and as the saved-state key in
     * onSaveInstanceState.
     */
    private static final String STATE_SHOW_HIDDEN = "arg_hidden";
    public static boolean isAllItemHidden;
    ActiveTokenCreateAdapter activeTokenCreateAdapter;
    RecyclerView recycler_token_item;
    /**
     * Becomes true after a confirmed device credential and is reset in onActivityCreated.
     * tokenShare reads it to decide whether to prompt again.
     */
    boolean tokenUserAuthorized;
    /**
     * Holds the token whose share is waiting on the credential prompt, so that request 285 in
     * onActivityResult can still show its QR code.
     */
    TokenModel tokenModel;
    /**
     * Null means not set yet. getLoaderId, scrollToToken and onSaveInstanceState all treat null
     * the same as false.
     */
    Boolean showHidden;
    /**
     * Created once in initData, registered on the adapter at the first load and unregistered in
     * onDestroy.
     */
    RecyclerView.AdapterDataObserver adapterDataObserver;
    ItemTouchHelper itemTouchHelper;
    tokenGenerateEventListener tokenGenerateEventListener;
    LinearLayout layout_display_token_list;
    ConstraintLayout app_launcher;
    TextView guide_services_old;
    FloatingActionButton speedDialView;
    ViewGroup mRootView;
    /**
     * Only restored in listRestoreState and saved in onSaveInstanceState under
     * STATE_LIST_PERMISSION.
     */
    int permission;
    /**
     * Registered as the fragment is constructed, before any lifecycle callback runs, and launched
     * later by openGallery.
     */
    public final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * From API 33 (TIRAMISU) on, the media-images permission is checked, and below that the
     * external-storage one. This matches requestMediaPermission, and it needs an attached
     * activity.
     */
    private boolean checkMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)== PackageManager.PERMISSION_GRANTED;
        }
        else{
            return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }
    AdsDetailSaved adsDetailSaved;
    /**
     * Request code 20 is answered in onRequestPermissionsResult, which opens the gallery if the
     * permission is granted.
     */
    private void requestMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 20);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 20);
        }
    }


    /**
     * The result callback posts any result that carries data, whatever its result code, and a
     * result with no data posts nothing. The posted event reaches onTokenUriReceived through the
     * bus registration made in onCreate.
     */
    public void openGallery() {
        Intent intent   = new Intent(getActivity(), ScreenGallery.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityLauncher.launch(intent, result -> {
            if (result.getData()!=null) {
                TalnetixApp.getBus().post(new TokenCodeEvent(result.getData().getStringExtra(EXTRA_QR)));
            }
        });
    }


    /**
     * The flag stored here is read back by listRestoreState only when there is no saved state.
     */
    public static ActiveTokenFragment createInstance(boolean showHidden) {
        ActiveTokenFragment fragment = new ActiveTokenFragment();
        Bundle args = new Bundle();
        args.putBoolean(STATE_SHOW_HIDDEN, showHidden);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalnetixApp.getBus().register(this);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            tokenGenerateEventListener = (tokenGenerateEventListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement tokenGenerateEventListener");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        // The order of the next steps matters. Views must be found before listRestoreState, the
        // layout manager and initData, because initData attaches the touch helper to
        // recycler_token_item and picks the loader id from showHidden.
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_token_active, container, false);
        // Created here because both the data observer and storyDialog use it, so neither can run
        // before this view exists.
        adsDetailSaved = new AdsDetailSaved(getContext());
        initFindViewById(mRootView);
        listRestoreState(savedInstanceState);
        setRecyclerLayoutManager();
        initData();
        speedDialView = mRootView.findViewById(R.id.speedDial);
        speedDialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bottom sheet is built on each tap, with scan, manual entry and photo
                // options. Each option dismisses it whatever the outcome.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                bottomSheetDialog.setContentView(R.layout.dialog_add_tocken);
                bottomSheetDialog.findViewById(R.id.barcode_con).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalnetixApp.getInstance().clickLogFirebaseEvent("Click_3",  getClass().getSimpleName(), getClass().getSimpleName() + "_qrCode_scannerBtnClick");
                        // Without camera permission, only the request is made here, and the
                        // scanner is started from onRequestPermissionsResult with request code 1.
                        if (!checkCameraPermission()) {
                            requestCameraPermission();
                        } else {
                            Intent intent = new Intent(getContext(), BarcodeScan_talnetix_talnetix_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Request 283 is handled in onActivityResult, which reposts the
                            // scanned text on the bus.
                            startActivityForResult(intent, 283);
                        }
                        bottomSheetDialog.dismiss();
                        // Any exception from the Navigation_Count call is swallowed, so it cannot
                        // stop the screen change that has already started.
                        try {
                            LaunchTalnetixActivity.admobAdsClass.Navigation_Count(getActivity());
                        } catch (Exception ignored) {
                        }
                    }
                });
                bottomSheetDialog.findViewById(R.id.file_con).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TalnetixApp.getInstance().clickLogFirebaseEvent("Click_1",  getClass().getSimpleName(), getClass().getSimpleName() + "_fragAdd_manualBtnClick");
                        Intent addTokenIntent = new Intent(getContext(), AddToken_talnetix_talnetix_Activity.class);
                        addTokenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(addTokenIntent);
                        bottomSheetDialog.dismiss();
                        try {
                            LaunchTalnetixActivity.admobAdsClass.Navigation_Count(getActivity());
                        } catch (Exception ignored) {
                        }
                    }
                });
                bottomSheetDialog.findViewById(R.id.photos_con).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                  // Follows the same pattern as the camera option: missing permission leads to
                  // request code 20, and the gallery opens from the permission result.
                  if (!checkMediaPermission()) {
                                requestMediaPermission();
                            } else {
                                openGallery();
                            }
                            bottomSheetDialog.dismiss();
                            try {
                                LaunchTalnetixActivity.admobAdsClass.Navigation_Count(getActivity());
                            } catch (Exception ignored) {
                            }
                        }
                    });
                bottomSheetDialog.show();
            }
        });
        guide_services_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SocialTalnetixActivity.class));
            }
        });
        return mRootView;
    }
    private void initData() {
        // One touch helper and one observer serve every resume: attaching the same helper again
        // does nothing, and the observer stays the one that onLoadFinished registered.
        if (itemTouchHelper == null) itemTouchHelper = new ItemTouchHelper(new DragDropItemTouchCallback(this));
        itemTouchHelper.attachToRecyclerView(recycler_token_item);
        // On every adapter change the observer stores the "Token" flag (false for zero tokens,
        // true otherwise) and switches between the app_launcher empty view and the list. It calls
        // tokenListGenerate(1) in both branches.
        if (adapterDataObserver == null) adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (activeTokenCreateAdapter.getTokenCount()==0) {
                    adsDetailSaved.savedBooleanSharedPreferences("Token", false);
                    layout_display_token_list.setVisibility(View.VISIBLE);
                    recycler_token_item.setVisibility(View.GONE);
                    app_launcher.setVisibility(View.VISIBLE);
                    tokenGenerateEventListener.tokenListGenerate(1);
                } else {
                    adsDetailSaved.savedBooleanSharedPreferences("Token", true);
                    layout_display_token_list.setVisibility(View.VISIBLE);
                    recycler_token_item.setVisibility(View.VISIBLE);
                    app_launcher.setVisibility(View.GONE);
                    tokenGenerateEventListener.tokenListGenerate(1);
                }
            }
        };
        // The loader id encodes the show-hidden choice, and onCreateLoader builds its selection
        // from that id, so restarting with the current id applies the current filter.
        getLoaderManager().restartLoader(getLoaderId(), null, this);
    }
    /**
     * These lookups must run before any other method touches these fields, since all four stay
     * null until then.
     */
    private void initFindViewById(ViewGroup mRootView) {
        recycler_token_item = mRootView.findViewById(R.id.recycler_token_item);
        layout_display_token_list = mRootView.findViewById(R.id.layout_display_token_list);
        app_launcher = mRootView.findViewById(R.id.app_launcher);
        guide_services_old = mRootView.findViewById(R.id.guide_services_old);
    }
    /**
     * Throws NullPointerException when the fragment is detached, instead of passing a null
     * activity into queries or the loader.
     */
    private @NonNull
    Activity getNonNullActivity() {
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        return activity;
    }
    /**
     * Fills only values that are still unset: showHidden while it is null, and permission while it
     * is 0. The second call from onActivityCreated therefore keeps what the first call in
     * onCreateView found.
     */
    private void listRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (showHidden == null) {
                // getBoolean returns false when the key is missing from the saved bundle.
                showHidden = savedInstanceState.getBoolean(STATE_SHOW_HIDDEN);
            }
            if (permission == 0)
                permission = savedInstanceState.getInt(STATE_LIST_PERMISSION, 0);
        } else if (showHidden == null && getArguments() != null) {
            // A fresh fragment from createInstance takes its show-hidden choice from its arguments.
            showHidden = getArguments().getBoolean(STATE_SHOW_HIDDEN);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registers this fragment as the host's token handler. A host that is not
        // MasterTalnetixActivity throws ClassCastException here, even though it passed the
        // listener check in onAttach.
        super.onActivityCreated(savedInstanceState);
        listRestoreState(savedInstanceState);
        MasterTalnetixActivity activity = (MasterTalnetixActivity) getActivity();
        if (activity != null) {
            activity.setTokenHandler(this);
        }
        tokenUserAuthorized = false;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A fresh LinearLayoutManager is installed after each configuration change.
        setRecyclerLayoutManager();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null showHidden is saved as false.
        boolean isHiddenItemsShown = showHidden != null && showHidden;
        outState.putBoolean(STATE_SHOW_HIDDEN, isHiddenItemsShown);
        outState.putInt(STATE_LIST_PERMISSION, permission);
    }
    private void setRecyclerLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_token_item.setLayoutManager(layoutManager);
    }
    @Override
    public void onToggleHiddenItems(Boolean showHiddenItems) {
        toggleHidden(showHiddenItems);
    }
    /**
     * Queries with no selection, so archived rows are included as well, and returns every row as a
     * TokenModel list.
     */
    private List<TokenModel> getAllTokensFromDb() {
        return cupboard().withCursor(
                cupboard().withContext(getNonNullActivity()).query(
                        TokenProvider.GENERATE_TOKEN_URI, TokenModel.class
                ).getCursor()
        ).list(TokenModel.class);
    }
    @Subscribe
    public void onTokenUriReceived(TokenCodeEvent event) {
        Log.e("============", "onTokenUriReceived: " + event);
        if (getActivity() != null && isAdded()) {
            try {
                TokenModel token = new TokenModel(event.uri);
                List<TokenModel> activeTokenList = getAllTokensFromDb();
                // The duplicate test uses TokenModel equality against every stored row, archived
                // ones included. A match scrolls to the existing entry and stops without writing
                // anything.
                if (activeTokenList.contains(token)) {
                    scrollToToken(token, activeTokenList);
                    Toast toast = Toast.makeText(getContext(), R.string.toast_duplicate, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Example: with the counter at 4, a new token is written with sortOrder 4 and the
                // counter is saved as 5.
                int nextTokenOrder = getPrefs().getInt("next_token_orders", 0);
                // A non-negative id writes the token under that database id and keeps its sort
                // order. Only a token with no id takes a number from the counter and advances it.
                if (event.id > -1) {
                    token.setDatabaseId(event.id);
                    // The stored row with this _id is read back so that the overwrite keeps that
                    // row's existing position in the list.
                    token.setSortOrder(cupboard().withContext(getActivity()).query(TokenProvider.GENERATE_TOKEN_URI, TokenModel.class)
                            .withSelection("_id = ?", String.valueOf(event.id)).get().getSortOrder());
                    cupboard().withContext(getActivity()).put(TokenProvider.GENERATE_TOKEN_URI, token);
                } else {
                    token.setSortOrder(nextTokenOrder);
                    getPrefs().edit().putInt("next_token_orders", nextTokenOrder + 1).apply();
                    cupboard().withContext(getActivity()).put(TokenProvider.GENERATE_TOKEN_URI, token);
                }
                if (activeTokenCreateAdapter != null) {
                    // notifyDataSetChanged also fires adapterDataObserver.onChanged, which updates
                    // the empty-state views and the "Token" flag.
                    activeTokenCreateAdapter.notifyDataSetChanged();
                }
                Toast toast = Toast.makeText(getContext(), R.string.token_added, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                storyDialog();
                toast.show();
            } catch (MalformedTokenException e) {
                Toast toast = Toast.makeText(getContext(), R.string.invalid_token, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
    /**
     * Shows the dialog only while the "Story_add" preference is false. The checkbox writes that
     * preference on every click, so its state takes effect even if the user never taps the story
     * link.
     */
    private void storyDialog() {
        if (!adsDetailSaved.getBooleanSharedPreferences("Story_add")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            View dialogView = getLayoutInflater().inflate(R.layout.story_dialog, null);
            builder.setView(dialogView);
            CheckBox checkBox = dialogView.findViewById(R.id.dont_show_again);
            TextView addStory = dialogView.findViewById(R.id.view_story);
            // If the thumbnail cannot be set, any exception is swallowed and the image keeps
            // whatever the layout defines.
            try {
                ImageView image_story = dialogView.findViewById(R.id.image_story);
                image_story.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_story_thumbnail));
            } catch (Exception ignored) {
            }
            AlertDialog alertDialog = builder.create();
            // Only an outside touch is blocked from closing the dialog. Back still dismisses it.
            alertDialog.setCanceledOnTouchOutside(false);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        adsDetailSaved.savedBooleanSharedPreferences("Story_add", true);
                    } else {
                        adsDetailSaved.savedBooleanSharedPreferences("Story_add", false);
                    }
                }
            });
            addStory.setOnClickListener(v -> {
                alertDialog.dismiss();
                startActivity(new Intent(getActivity(), DoDontTalnetixActivity.class));
            });
            // Makes the window background transparent so that only the inflated layout's own
            // background shows.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
        }
    }
    /**
     * When hidden tokens are shown, the position is the index in the full database list. Otherwise
     * it is recomputed from the adapter's cursor, which holds only unarchived rows, and a token
     * missing from it gives -1 and no scroll.
     */
    private void scrollToToken(TokenModel token, List<TokenModel> allTokens) {
        int position = allTokens.indexOf(token);
        if (showHidden != null && showHidden) {
            recycler_token_item.scrollToPosition(position);
        } else {
            Cursor cursor = activeTokenCreateAdapter.getTokenCursor();
            // The adapter's cursor can sit on any row after binding, so it is rewound before
            // cupboard reads it into a list.
            cursor.moveToFirst();
            position = cupboard().withCursor(cursor).list(TokenModel.class).indexOf(token);
            if (position >= 0) {
                recycler_token_item.scrollToPosition(position);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Any failure to unregister the observer is
        // printed and not rethrown.
        TalnetixApp.getBus().unregister(this);
        try {
            if (activeTokenCreateAdapter != null)
                activeTokenCreateAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The host's preferences hold the "next_token_orders" counter that onTokenUriReceived and
     * onItemMoveComplete share.
     */
    private SharedPreferences getPrefs() {
        return ((MasterTalnetixActivity)getNonNullActivity()).getPrefs();
    }
    private void toggleHidden(boolean showHiddenTokens) {
        // The new flag changes getLoaderId, so the restart switches between loader 0 and loader 1.
        // The existing adapter is kept and swaps in the new cursor in onLoadFinished.
        showHidden = showHiddenTokens;
        getLoaderManager().restartLoader(getLoaderId(), null, this);
    }
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = null;
        if (id != 1) {
            selection = "archive=0";
        }
        return new CursorLoader(
                getNonNullActivity(), TokenProvider.GENERATE_TOKEN_URI, null,
                selection, null, "sortOrder ASC");
    }
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // On the first load the adapter is created and the observer registered. Registering does
        // not fire onChanged, so it is called by hand once to set the empty-state views. Later
        // loads swap the cursor and notify, which fires the observer.
        if (activeTokenCreateAdapter == null) {
            activeTokenCreateAdapter = new ActiveTokenCreateAdapter(getActivity(), this, data);
            recycler_token_item.setAdapter(activeTokenCreateAdapter);
            activeTokenCreateAdapter.registerAdapterDataObserver(adapterDataObserver);
            adapterDataObserver.onChanged();
        } else {
            activeTokenCreateAdapter.swapCursor(data);
            activeTokenCreateAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's cursor when the loader is reset, and refreshes the options menu only
        // while the fragment is still added.
        if (activeTokenCreateAdapter != null && getActivity() != null && isAdded()) {
            activeTokenCreateAdapter.swapCursor(null);
            getActivity().invalidateOptionsMenu();
        }
    }
    @Override
    public void tokenSaved(TokenModel token) {
        if (getActivity() != null) {
            cupboard().withContext(getActivity()).put(TokenProvider.GENERATE_TOKEN_URI, token);
        }
    }
    @Override
    public void tokenDelete(TokenModel tokenModel) {
        if (getActivity() != null) {
            cupboard().withContext(getActivity()).delete(TokenProvider.GENERATE_TOKEN_URI, tokenModel);
        }
    }
    @Override
    public void tokenShare(TokenModel tokenModel) {
        this.tokenModel = tokenModel;
        // Sharing asks for the device credential once per attach, because onActivityCreated sets
        // tokenUserAuthorized back to false. If there is no KeyguardManager, or no confirm intent
        // because the device has no secure lock screen, the QR code is shown at once.
        if (!tokenUserAuthorized && getActivity() != null && isAdded()) {
            KeyguardManager keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.app_name), getString(R.string.dialog_keyguard_share));
                if (intent != null) {
                    startActivityForResult(intent, 285);
                    return;
                }
            }
        }
        // Reached right away when the user is already authorized, when the fragment is not added,
        // or when no credential prompt is available.
        showQRCode(tokenModel);
    }
    @Override
    public void onItemDismiss(int position) {
    }
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            activeTokenCreateAdapter.tokenReorderItem(fromPosition, toPosition);
        }
    }
    @Override
    public void onItemMoveStarted(int position) {

    }
    @Override
    public void onItemMoveComplete(int startPosition, int endPosition) {
        if (startPosition != endPosition) {
            int nextTokenSortOrder = activeTokenCreateAdapter.saveNewTokenSortOrder() + 1;
            getPrefs().edit().putInt("next_token_orders", nextTokenSortOrder).apply();
        }
    }
    /**
     * Returns 1 only when showHidden is non-null and true. onCreateLoader maps this id to the
     * archive filter.
     */
    public int getLoaderId() {
        if (showHidden != null && showHidden) {
            return 1;
        } else {
            return 0;
        }
    }
    private void showQRCode(TokenModel tokenModel) {
        // Opens the QR screen with the token under the "qr_token" extra. It does nothing once the
        // fragment has left its activity.
        if (getActivity() != null && isAdded()) {
            Intent qrCodeIntent = new Intent(getContext(), DisplayTokenQrCodeTalnetixActivity.class);
            qrCodeIntent.putExtra("qr_token", tokenModel);
            getContext().startActivity(qrCodeIntent);
            try {
                LaunchTalnetixActivity.admobAdsClass.Navigation_Count(getActivity());
            } catch (Exception ignored) {
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        Log.e("TAG", "onActivityResult  : =====");
        // Any non-OK result is ignored. A cancelled credential prompt therefore never shows the QR
        // code, and tokenUserAuthorized stays false.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 284) {
            // The user authorized tokens, so we have to store it for later
            tokenUserAuthorized = true;
        }
        if (requestCode == 285) {
            // Device credential confirmed, show the token's QR code
            tokenUserAuthorized = true;
            showQRCode(tokenModel);
        }
        if (requestCode == 283) {
            // The scanned text is posted from a Handler runnable, so it is delivered after
            // onActivityResult returns, on the looper of the thread that created the Handler.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    Log.e("================", "run ==: =====");
                    TalnetixApp.getBus().post(new TokenCodeEvent(intent.getStringExtra(EXTRA_QR)));
                }
            });
        }
    }
    /**
     * Copies every pixel into one int array of width times height (a 640 by 480 bitmap gives
     * 307200 entries), binarizes it with HybridBinarizer and lets MultiFormatReader try each
     * format it supports. It returns the decoded text, or null after printing any failure,
     * including when no code is found.
     */
    public static String decodeBitmap(Bitmap bitmap) {
        int[] intArray = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        Result result;
        try {
            result = reader.decode(binaryBitmap);
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Looks up nested_scrollview in the root view, so it needs onCreateView to have run first.
     */
    private View getSheet() {
        return mRootView.findViewById(R.id.nested_scrollview);
    }
    private boolean checkCameraPermission() {
        // Request code 1 from requestCameraPermission is the code onRequestPermissionsResult
        // matches to start the scanner.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
    private void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(getContext(), BarcodeScan_talnetix_talnetix_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 283);
            }
        }
        if (requestCode == 20) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            }
        }
    }
}
