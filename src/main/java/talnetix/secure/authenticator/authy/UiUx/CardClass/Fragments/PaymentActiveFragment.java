/*
 * Shows the active payment cards from DatabaseService in a vertical list, and opens
 * CardEditTalnetixActivity in create mode from a floating button. onCreateView binds the views and
 * the button listener. Each onResume then re-queries getAllActivePayment, toggles the empty-state
 * layout and installs a fresh PaymentActiveAdapter, so a card saved in the editor shows up when
 * the user returns. getPayment reads view fields that are set in onCreateView, so it relies on the
 * fragment lifecycle running onCreateView before onResume.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.LaunchTalnetixActivity;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Activity.swipeablecard.CardEditTalnetixActivity;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Adapters.PaymentActiveAdapter;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Models.ModelPayment;

public class PaymentActiveFragment extends Fragment {

    /**
     * Replaced by the database result on every load, and that same list instance is handed to the
     * adapter.
     */
    List<ModelPayment> modelPayments = new ArrayList<>();
    RecyclerView.Adapter adapter;
    DatabaseService databaseService;
    FloatingActionButton btn_create_note;
    RecyclerView notes_list;
    RelativeLayout no_notes_layout;

    @Override
    public void onResume() {
        super.onResume();
        getPayment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_active, container, false);

        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        // Views must be bound first: initData sets a listener on btn_create_note, and onResume
        // later reads notes_list and no_notes_layout.
        initFindViewById(view);
        initData();

        return view;
    }

    private void initData() {

        btn_create_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalnetixApp.getInstance().clickLogFirebaseEvent("Click_1", getClass().getSimpleName(), getClass().getSimpleName() + "_create_noteBtnClick");
                PaymentActiveFragment.this.openCreate();
            }
        });
    }

    private void initFindViewById(View view) {
        btn_create_note = view.findViewById(R.id.btn_create_note);
        notes_list = view.findViewById(R.id.notes_list);
        no_notes_layout = view.findViewById(R.id.no_notes_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        notes_list.setLayoutManager(layoutManager);
        // setHasFixedSize only tells the RecyclerView that its own bounds do not depend on the
        // adapter contents.
        notes_list.setHasFixedSize(true);
    }

    public void openCreate() {

        // The editor gets only these two extras from here, and no card id is passed.
        Intent intent = new Intent(getActivity(), CardEditTalnetixActivity.class);
        intent.putExtra("type", "create");
        intent.putExtra("card_update", false);
        startActivity(intent);
        // Ad navigation counting runs after the activity is started, and any exception from it is
        // swallowed, so the launch is unaffected.
        try {
            LaunchTalnetixActivity.admobAdsClass.Navigation_Count(getActivity());
        } catch (Exception e) {

        }
    }

    /**
     * Builds a separate instance with an empty arguments bundle, so getArguments() on it is
     * non-null; the fragment this is called on is left unchanged.
     */
    public PaymentActiveFragment init() {
        PaymentActiveFragment fragment = new PaymentActiveFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Rebuilds everything from scratch: a new DatabaseService and a new adapter are created on
     * every call instead of the old adapter being notified.
     */
    private void getPayment() {
        modelPayments.clear();
        databaseService = new DatabaseService(getActivity());
        modelPayments = databaseService.getAllActivePayment();

        Log.e("==========", "getPayment: " + modelPayments.size());

        // With zero active payments the empty-state layout is shown over an adapter with no rows;
        // with three payments it is hidden.
        if (modelPayments.size() == 0) {
            no_notes_layout.setVisibility(View.VISIBLE);
        } else {
            no_notes_layout.setVisibility(View.GONE);
        }
        adapter = new PaymentActiveAdapter(getActivity(), modelPayments, databaseService);
        notes_list.setAdapter(adapter);
    }
}
