/*
 * Queries MediaStore once in onCreate for image ids, sorted by date added newest first, and turns
 * each id into a content URI. Picasso loads these URIs into a three-column grid. A tap decodes the
 * chosen image and either finishes with the code's text as the result or shows a toast and stays
 * open. An empty query shows the no-image view instead of the grid.
 */
package talnetix.secure.authenticator.authy.GalleryActivity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import talnetix.secure.authenticator.authy.R;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Activity.Base_talnetix_Activity;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Fragment.ActiveTokenFragment;
import talnetix.secure.authenticator.authy.databinding.ScreenGalleryBinding;

/**
 * Lists the device's images, newest first. A tapped image is read with zxing and the text of its
 * QR code goes back under ActiveTokenFragment.EXTRA_QR; an image without one is only reported.
 */
public class ScreenGallery extends Base_talnetix_Activity {
    /**
     * Filled only in onCreate; the adapter reads from this list for both its item count and each
     * bind.
     */
    private final List<Uri> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenGalleryBinding binding = ScreenGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarBack.setOnClickListener(v -> finish());

        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the _ID column is fetched, because the content URI is rebuilt from the id.
        try (Cursor cursor = getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // The resolver may return a null cursor; the loop is then skipped and the empty-list
            // branch shows the no-image view.
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        }
        if (images.isEmpty()) {
            binding.relNoImage.setVisibility(View.VISIBLE);
            binding.rvGallery.setVisibility(View.GONE);
            return;
        }
        // Three columns per row.
        binding.rvGallery.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvGallery.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Uri image = images.get(position);
                ImageView imgGallery = holder.itemView.findViewById(R.id.imgGallery);
                Picasso.get().load(image).fit().centerCrop().into(imgGallery);
                // The listener is set again on each bind, so a recycled cell always acts on the
                // image it currently shows.
                holder.itemView.setOnClickListener(v -> returnQrText(image));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }

    private void returnQrText(Uri image) {
        String text = decodeQrCode(image);
        if (text == null) {
            Toast.makeText(this, "No QR code found in this image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The caller reads the code text from the result intent under EXTRA_QR; finish delivers
        // RESULT_OK to it.
        setResult(RESULT_OK, new Intent().putExtra(ActiveTokenFragment.EXTRA_QR, text));
        finish();
    }

    /**
     * Returns the text of the image's code, or null when it holds none or cannot be read.
     */
    private String decodeQrCode(Uri image) {
        // The stream is closed when the try ends, whether decoding succeeds or not.
        try (InputStream in = getContentResolver().openInputStream(image)) {
            return ActiveTokenFragment.decodeBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            // Any failure here becomes null, which returnQrText reports with the same toast as an
            // image without a code.
            return null;
        }
    }
}
