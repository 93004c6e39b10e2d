/*
 * Checks the popup that turns a typed name into a playlist. Confirm stays disabled until there is
 * text. Confirming hands a BannerEntity with the typed title to the callback set through setR,
 * dismisses the popup and stores the playlist through AdCacheHolder.INSTANCE. Cancel dismisses the
 * popup and stores nothing. Both tests share that singleton store, so counts are taken relative to
 * what is already there.
 */
package com.z.a3.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCacheHolder;
import unnamed.ItemModels;

@RunWith(RobolectricTestRunner.class)
public class InputPopupTest {

    @Test
    public void theTypedNameBecomesAPlaylistAndIsHandedBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ItemModels.BannerEntity> picked = new ArrayList<>();
        InputPopup popup = new InputPopup(activity);
        popup.setR(entity -> {
            picked.add(entity);
            // The callback has to return a value; the test returns null because it only needs the
            // argument.
            return null;
        });
        popup.show();
        // The input starts empty, so confirm is expected to be disabled right after show.
        assertFalse(popup.binding.tvConfirm.isEnabled());

        popup.binding.etInput.setText("Road trip");
        popup.binding.tvConfirm.performClick();

        assertEquals("Road trip", picked.get(0).getTitle());
        assertFalse(popup.isShow());
        // With true, the loaded list is expected to begin with the NEW_PLAYLIST entry and end with
        // the newest playlist, which is why the first and last items are checked separately.
        List<ItemModels.BannerEntity> saved = AdCacheHolder.INSTANCE.loadItems(true);
        assertEquals(AdCacheHolder.NEW_PLAYLIST, saved.get(0).getId());
        assertEquals("Road trip", saved.get(saved.size() - 1).getTitle());
    }

    @Test
    public void cancelClosesWithoutAPlaylist() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The count is taken before the popup opens, so the final equality proves cancel saved
        // nothing, even if earlier tests left playlists in the shared store.
        int playlists = AdCacheHolder.INSTANCE.loadItems(false).size();
        InputPopup popup = new InputPopup(activity);
        popup.show();
        assertTrue(popup.isShow());
        popup.binding.etInput.setText("Unsaved");
        popup.binding.tvCancel.performClick();
        assertFalse(popup.isShow());
        assertEquals(playlists, AdCacheHolder.INSTANCE.loadItems(false).size());
    }
}
