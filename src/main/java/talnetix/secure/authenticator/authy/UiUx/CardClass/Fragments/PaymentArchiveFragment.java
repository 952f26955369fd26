/*
 * Lists archived payment cards read through DatabaseService in a vertical RecyclerView, with no
 * create action. onCreateView binds the list and the empty-state layout. Each onResume calls
 * getPayment, which re-queries getAllArchivePayment, shows the empty layout when nothing is
 * archived and attaches a new PaymentArchiveAdapter. The adapter receives the same DatabaseService
 * instance that loaded the list.
 */
package talnetix.secure.authenticator.authy.UiUx.CardClass.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.Databse.DatabaseService;
import talnetix.secure.authenticator.authy.TalnetixApp;
import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Adapters.PaymentArchiveAdapter;
import talnetix.secure.authenticator.authy.UiUx.CardClass.Models.ModelPayment;

public class PaymentArchiveFragment extends Fragment {

    List<ModelPayment> modelPayments = new ArrayList<>();
    RecyclerView.Adapter adapter;
    DatabaseService databaseService;
    RecyclerView notes_list;
    RelativeLayout no_notes_layout;

    @Override
    public void onResume() {
        super.onResume();
        getPayment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_archive, container, false);

        TalnetixApp.getInstance().LogFirebaseEvent(getClass().getSimpleName());

        // Binding happens here so that getPayment, which runs from onResume after onCreateView,
        // finds notes_list and no_notes_layout set.
        initFindViewById(view);
        initData();

        return view;
    }

    /**
     * Empty, because this screen has no controls beyond the list.
     */
    private void initData() {

    }

    private void initFindViewById(View view) {

        notes_list = view.findViewById(R.id.notes_list);
        no_notes_layout = view.findViewById(R.id.no_notes_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        notes_list.setLayoutManager(layoutManager);
        notes_list.setHasFixedSize(true);
    }

    /**
     * Returns a new instance carrying an empty arguments bundle; the receiver is not modified.
     */
    public PaymentArchiveFragment init() {
        PaymentArchiveFragment fragment = new PaymentArchiveFragment();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Runs on every resume, so archive changes made elsewhere appear when the user comes back; the
     * service and adapter are recreated each time.
     */
    private void getPayment() {
        modelPayments.clear();
        databaseService = new DatabaseService(getActivity());
        modelPayments = databaseService.getAllArchivePayment();

        if (modelPayments.size() == 0) {
            no_notes_layout.setVisibility(View.VISIBLE);
        } else {
            no_notes_layout.setVisibility(View.GONE);
        }
        adapter = new PaymentArchiveAdapter(getActivity(), modelPayments, databaseService);
        notes_list.setAdapter(adapter);
    }
}
