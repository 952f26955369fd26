/*
 * Shows the user's tokens from TokenProvider through a CursorLoader: loader id 0 lists only
 * archived rows, and id 1 lists every row once hidden tokens are shown. The first finished load
 * builds the adapter and an observer that switches between the list and an empty placeholder.
 * Later loads only swap the cursor. Drag-and-drop reorders tokens through the adapter and updates
 * the "next_token_orders" counter in the host's preferences. Sharing a token as a QR code asks for
 * the device credential first, and a scan result is posted on the app bus as a TokenCodeEvent for
 * another subscriber to store.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment;

import static android.Manifest.permission.CAMERA;
import static nl.qbusict.cupboard.CupboardFactory.cupboard;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Subscribe;

import java.util.List;

import talnetix.secure.authenticator.authy.AdmobAdsTalnetix.AdsDetailSaved;
import talnetix.secure.authenticator.authy.Databse.TokenProvider;
import talnetix.secure.authenticator.authy.Guidepackage.Activity.SocialTalnetixActivity;
import talnetix.secure.authenticator.authy.MasterTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.TalnetixUtils.DragDropItemTouchCallback;
import talnetix.secure.authenticator.authy.TalnetixUtils.MalformedTokenException;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.BarcodeScan_talnetix_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.DisplayTokenQrCodeTalnetixActivity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Adapter.ArchiveTokenAdapter;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenChangeListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.TokenHideOperationHandler;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Interface.tokenGenerateEventListener;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenCodeEvent;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

/**
 * Lists archived tokens, or all tokens once hidden ones are shown, from TokenProvider. It adds
 * scanned tokens, handles drag reordering and gates QR sharing behind the device credential. The
 * host activity must implement tokenGenerateEventListener and be a MasterTalnetixActivity.
 */
public class ArchiveTokenFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        TokenChangeListener, DragDropItemTouchCallback.ReorderListener, TokenHideOperationHandler {

    RecyclerView recycler_token_item;
    /**
     * Boxed so that null means never set: listRestoreState fills it only while it is null, and
     * every reader here treats null as false.
     */
    Boolean showHidden;
    RecyclerView.AdapterDataObserver adapterDataObserver;
    ItemTouchHelper touchHelper;
    /**
     * Set true after a confirmed credential (request 284 or 285) and reset to false in
     * onActivityCreated; while it is true, tokenShare opens the QR code without asking again.
     */
    boolean tokenUserAuthorized;
    /**
     * Kept across recreation under "perm_for" by onSaveInstanceState and listRestoreState.
     */
    int permission;
    tokenGenerateEventListener tokenGenerateEventListener;
    ArchiveTokenAdapter archiveTokenAdapter;
    ViewGroup mRootView;
    /**
     * The token waiting to be shown while the credential screen is open; onActivityResult reads it
     * for request 285.
     */
    TokenModel tokenModel;
    AdsDetailSaved adsDetailSaved;
    LinearLayout layout_display_token_list;
    ConstraintLayout app_launcher;
    TextView guide_services_old;



    @Override
    public void onResume() {
        super.onResume();
        // initData also runs from onCreateView, so a fresh view restarts the loader twice; the
        // null checks inside initData keep a single helper and observer.
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. onTokenUriReceived is not subscribed:
        // ActiveTokenFragment, always alive beside this page, adds each token, and a second
        // subscriber would then report the new token as a duplicate.
        TalnetixApp.getBus().register(this);

    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // Fails at attach time with a clear message if the host lacks the interface, rather
            // than later when the observer calls tokenListGenerate.
            tokenGenerateEventListener = (tokenGenerateEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement tokenGenerateEventListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());
        // Reuses the active-token layout and hides its speed-dial button, so this page has no add
        // control of its own.
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_token_active, container, false);

        View fab = mRootView.findViewById(R.id.speedDial);
        fab.setVisibility(View.GONE);
        adsDetailSaved=new AdsDetailSaved(getContext());
        initFindViewById(mRootView);

        // Must run before initData, because getLoaderId reads showHidden to pick which query the
        // loader runs.
        listRestoreState(savedInstanceState);

        setRecyclerLayoutManager();
        initData();

        guide_services_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("============","onClick: " );
                startActivity(new Intent(getActivity(), SocialTalnetixActivity.class));

            }
        });
        return mRootView;
    }

    /**
     * Wires reordering and the empty-state observer, then restarts the loader. The observer takes
     * effect only after onLoadFinished registers it on the adapter.
     */
    private void initData() {
        ItemTouchHelper.Callback callback = new DragDropItemTouchCallback(this);
        // One touch helper and one observer serve every resume: attaching the same helper again
        // does nothing, and the observer stays the one that onLoadFinished registered.
        if (touchHelper == null) touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recycler_token_item);


        if (adapterDataObserver == null) adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // With zero tokens, "Token" is saved as false and the app_launcher placeholder
                // replaces the list. Any other count saves true and shows the list. Both cases
                // call tokenListGenerate(1) on the host.
                int numOfTokens = archiveTokenAdapter.getTokenCount();
                switch (numOfTokens) {
                    case 0:
                        adsDetailSaved.savedBooleanSharedPreferences("Token", false);
                        layout_display_token_list.setVisibility(View.VISIBLE);
                        recycler_token_item.setVisibility(View.GONE);
                        app_launcher.setVisibility(View.VISIBLE);
                        tokenGenerateEventListener.tokenListGenerate(1);
                        break;
                    default:
                        adsDetailSaved.savedBooleanSharedPreferences("Token", true);
                        layout_display_token_list.setVisibility(View.VISIBLE);
                        recycler_token_item.setVisibility(View.VISIBLE);
                        app_launcher.setVisibility(View.GONE);
                        tokenGenerateEventListener.tokenListGenerate(1);
                        break;
                }
            }
        };
        LoaderManager.getInstance(this).restartLoader(getLoaderId(), null, this);
    }

    private void initFindViewById(ViewGroup mRootView) {
        recycler_token_item = mRootView.findViewById(R.id.recycler_token_item);
        layout_display_token_list = mRootView.findViewById(R.id.layout_display_token_list);
        app_launcher = mRootView.findViewById(R.id.app_launcher);
        guide_services_old = mRootView.findViewById(R.id.guide_services_old);

    }

    /**
     * Returns getActivity unchanged; the annotation only silences the null warning, so callers
     * still get null while detached.
     */
    private Activity getNonNullActivity() {
        @SuppressWarnings("ConstantConditions") final Activity activity = getActivity();
        return activity;
    }

    private void listRestoreState(Bundle savedInstanceState) {
        // Runs from both onCreateView and onActivityCreated and fills only fields still unset. A
        // permission of 0 counts as unset.
        if (savedInstanceState != null) {
            if (showHidden == null) {
                showHidden = savedInstanceState.getBoolean("arg_hidden");
            }
            if (permission == 0) {
                permission = savedInstanceState.getInt("perm_for", 0);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listRestoreState(savedInstanceState);
        // Hands this fragment to the host as its TokenHideOperationHandler, which is how
        // onToggleHiddenItems gets called.
        MasterTalnetixActivity activity = (MasterTalnetixActivity) getActivity();
        if (activity != null) {
            activity.setTokenHandler(this);
        }
        // A recreated activity forgets any earlier confirmation, so the next share asks for the
        // credential again.
        tokenUserAuthorized = false;
    }
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRecyclerLayoutManager();
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A showHidden that is still null is saved as false.
        outState.putBoolean("arg_hidden", showHidden != null && showHidden);
        outState.putInt("perm_for", permission);
    }
    private void setRecyclerLayoutManager() {
        // A one-column grid, rebuilt on each configuration change.
        recycler_token_item.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    }

    private void onEmptyPlaceholderClicked() {
        MasterTalnetixActivity activity = (MasterTalnetixActivity) getActivity();
        if (activity != null) {
            activity.requestCameraPermission();
        }
    }
    public boolean isShowingHiddenTokens() {
        return (showHidden != null && showHidden);
    }
    @Override
    public void onToggleHiddenItems(Boolean showHidden) {
        toggleHidden(showHidden);
    }

    /**
     * Runs with no selection, so it reads archived and unarchived rows alike; the duplicate check
     * in onTokenUriReceived therefore covers every stored token.
     */
    private List<TokenModel> getAllTokensFromDb() {
        return cupboard().withCursor(cupboard().withContext(getNonNullActivity())
                .query(TokenProvider.GENERATE_TOKEN_URI, TokenModel.class).getCursor()).list(TokenModel.class);
    }

    public void onTokenUriReceived(TokenCodeEvent event) {
        if (getActivity() != null && isAdded()) {
            try {

                TokenModel token = new TokenModel(event.uri);
                List<TokenModel> tokens = getAllTokensFromDb(); // token check
                // Duplicate detection relies on TokenModel's equals.
                if (tokens.contains(token)) {
                    scrollToToken(token, tokens);

                    Toast toast = Toast.makeText(getContext(), R.string.toast_duplicate, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                // New tokens take the stored next order and bump it, e.g. a stored 4 gives the
                // token sortOrder 4 and stores 5. A positive id is an existing row, so its id is
                // reused and the order counter is left alone.
                int pos = getPrefs().getInt("next_token_orders", 0);
                if (event.id > -1) {
                    token.setDatabaseId(event.id);
                    cupboard().withContext(getActivity()).put(TokenProvider.GENERATE_TOKEN_URI, token);
                } else {
                    token.setSortOrder(pos);
                    getPrefs().edit().putInt("next_token_orders", pos + 1).apply();
                    cupboard().withContext(getActivity()).put(TokenProvider.GENERATE_TOKEN_URI, token);
                }
                // Stored tokens reach the list through the loader's cursor. This call only redraws
                // the rows the adapter already holds.
                if (archiveTokenAdapter != null) {
                    archiveTokenAdapter.notifyDataSetChanged();
                }

                Toast toast = Toast.makeText(getContext(), R.string.token_added, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (MalformedTokenException e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(getContext(), R.string.invalid_token, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * When all tokens are shown, it uses the token's index in the full database list. Otherwise it
     * rewinds the adapter's own cursor and looks the token up among the visible rows, and skips
     * the scroll when the token is absent (index -1).
     */
    private void scrollToToken(TokenModel token, List<TokenModel> tokens) {
        int position = tokens.indexOf(token);
        if (showHidden != null && showHidden) {
            recycler_token_item.scrollToPosition(position);
        } else {
            Cursor cursor = archiveTokenAdapter.getTokenCursor();
            cursor.moveToFirst();
            List<TokenModel> visibleTokens = cupboard().withCursor(cursor).list(TokenModel.class);
            int visiblePosition = visibleTokens.indexOf(token);
            if (visiblePosition >= 0) {
                recycler_token_item.scrollToPosition(visiblePosition);
            }
        }
    }

    private SharedPreferences getPrefs() {
        // Works only while the host is a MasterTalnetixActivity; any other host fails the cast.
        return ((MasterTalnetixActivity) getNonNullActivity()).getPrefs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TalnetixApp.getBus().unregister(this);
        // RecyclerView throws when asked to remove an observer that was never registered, as
        // happens if no load finished before destruction; the catch logs that case.
        try {
            if (archiveTokenAdapter != null) {
                archiveTokenAdapter.unregisterAdapterDataObserver(adapterDataObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store the flag before restarting, since getLoaderId and onCreateLoader both read it. For
     * example, true restarts loader 1 with no filter.
     */
    private void toggleHidden(boolean showHidden) {
        this.showHidden = showHidden;
        LoaderManager.getInstance(this).restartLoader(getLoaderId(), null, this);

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selection = null;
        // Id 1 lists every row, and any other id, here 0, lists only rows with archive=1; both
        // sort by sortOrder ascending.
        if (id != 1) {
            selection = "archive=1";
        }

        return new CursorLoader(getNonNullActivity(), TokenProvider.GENERATE_TOKEN_URI, null, selection, null, "sortOrder ASC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // On the first load the observer is registered and then called once by hand, so the list
        // or placeholder shows before any data change. Later loads swap the cursor and notify,
        // which fires the same observer.
        if (archiveTokenAdapter == null) {
            archiveTokenAdapter = new ArchiveTokenAdapter(getActivity(), this, cursor);
            recycler_token_item.setAdapter(archiveTokenAdapter);
            archiveTokenAdapter.registerAdapterDataObserver(adapterDataObserver);
            adapterDataObserver.onChanged();
        } else {
            archiveTokenAdapter.swapCursor(cursor);
            archiveTokenAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (archiveTokenAdapter != null) {
            // The cursor is dropped and the menu refreshed only while attached; a detached
            // fragment keeps the adapter as it is.
            if(getActivity() != null && isAdded())
            {
                archiveTokenAdapter.swapCursor(null);
                getActivity().invalidateOptionsMenu();
            }

        }
    }

    /**
     * Writes the token back through the provider and does nothing while detached.
     */
    @Override
    public void tokenSaved(TokenModel token) {
        if (getActivity() == null) {
            return;
        }
        cupboard().withContext(getActivity()).put(TokenProvider.GENERATE_TOKEN_URI, token);
    }

    @Override
    public void tokenDelete(TokenModel token) {
        if (getActivity() == null) {
            return;
        }
        // Deletes the token through the provider and does nothing while detached.
        cupboard().withContext(getActivity()).delete(TokenProvider.GENERATE_TOKEN_URI, token);
    }

    @Override
    public void tokenShare(TokenModel tokenModel) {
        // Stored before any prompt, because the credential result comes back to onActivityResult
        // without the token.
        this.tokenModel = tokenModel;
        if (!tokenUserAuthorized && (getActivity() != null && isAdded())) {
            KeyguardManager keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                // The returned intent is null when the device has no secure lock screen; the code
                // then falls through and shows the QR code at once.
                Intent intent = keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.app_name), getString(R.string.dialog_keyguard_share));
                if (intent != null) {
                    startActivityForResult(intent, 285);
                    return;
                }
            }
        }
        showQRCode(tokenModel);
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move onto the same position changes nothing.
        if (fromPosition != toPosition) {
            archiveTokenAdapter.tokenReorderItem(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemMoveStarted(int position) {

    }

    @Override
    public void onItemMoveComplete(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            // Once a drag ends on a new position, the adapter saves the new order and the stored
            // counter becomes its returned value plus one. For example, a return of 7 stores 8 as
            // the next sort order.
            int pos = archiveTokenAdapter.saveNewTokenSortOrder() + 1;
            getPrefs().edit().putInt("next_token_orders", pos).apply();
        }
    }

    @Override
    public void onItemDismiss(int position) {
        // The token at that position is only looked up; no row is removed or changed here.
        archiveTokenAdapter.getToken(position);
    }
    public int getLoaderId() {
        // For example, null or false gives 0, the archived-only query, and true gives 1, the full
        // list.
        return showHidden != null && showHidden ? 1 : 0;
    }

    private void showQRCode(TokenModel tokenModel) {
        // Does nothing while detached, since the intent needs the fragment's context.
        if (getActivity() == null || !isAdded())
            return;

        Intent qrcodeIntent = new Intent(getContext(), DisplayTokenQrCodeTalnetixActivity.class);
        // The whole token travels as the "qr_token" extra to the display activity.
        qrcodeIntent.putExtra("qr_token", tokenModel);
        getContext().startActivity(qrcodeIntent);
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        Log.e("TAG", "onActivityResult  : =====");

        // Any result other than RESULT_OK stops here, so every branch below handles a confirmed
        // result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request 284 only records the confirmation and shows nothing.
        if (requestCode == 284) {
            tokenUserAuthorized = true;
        }
        // Request 285 is the credential prompt started by tokenShare; the QR code opens for the
        // token stored there.
        if (requestCode == 285) {
            tokenUserAuthorized = true;
            showQRCode(tokenModel);
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // Request 283 is the scanner started in onRequestPermissionsResult. The scanned text under
        // ActiveTokenFragment.EXTRA_QR goes to the bus on a later pass of the main loop, as a
        // TokenCodeEvent with no database id, for the bus subscribers to store.
        if (requestCode == 283) {
            if (resultCode == Activity.RESULT_OK) {
                new Handler().post(() -> {
                    Log.e("================","run ==: =====");
                    TalnetixApp.getBus().post(new TokenCodeEvent(intent.getStringExtra(ActiveTokenFragment.EXTRA_QR)));
                });
            }
            else if (resultCode == 1){
                new Handler().post(() -> {
                });
            }
        }
    }

    private View getSheet() {
        return mRootView.findViewById(R.id.nested_scrollview);
    }


    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        // Asks under request code 1, the code that onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When results for request 1 arrive here, the scanner opens as request 283, and its result
        // returns to onActivityResult.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                Intent intent = new Intent(getContext(), BarcodeScan_talnetix_talnetix_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 283);
            }
        }
    }

}
