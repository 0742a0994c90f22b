/*
 * Shows a user search over a toolbar screen and opens a user chat room for the tapped result. The
 * search field and list are built in code and placed in the layout's fragment container. Each
 * search cancels the previous request and refills the shared adapter from the network answer on
 * the main thread. A tap turns the result's user id into a user-room identifier for
 * ChatRoomActivity.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincUserBasicInfo;
import com.lanvonor.domain.common.model.FincUsersList;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.ChatRoomTemporary;
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity;
import jp.co.fincapp.R;

/**
 * Starts a new direct chat: searches users by keyword and opens a room with the one tapped. The
 * room itself is created by the chat screen (CreateUserChatStrategy) when it opens.
 */
public class ChatAddRoomActivity extends FincTrackedActivity {

    /**
     * Holds at most the one search in flight; search() clears it before each request, and
     * onDestroy() disposes it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Shared by the tap handler and every search result; created in onCreate, so search() relies
     * on onCreate having run.
     */
    private ChatRoomAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChatAddRoomActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat room layout is reused for its toolbar and fragment container, and the search UI
        // is added into that container.
        setContentView(R.layout.activity_chat_room);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar can be null, so it is only styled when present.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(R.string.menu_chat_title);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText searchText = new EditText(this);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action, including the search key and Enter, starts a search with the current
        // text; returning true consumes it.
        searchText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            search(v.getText().toString());
            return true;
        });
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatRoomAdapter(this);
        // No room id exists yet, so the room is identified by the tapped user's id alone.
        adapter.setOnRoomClickListener((roomAdapter, position, room, view) ->
            startActivity(ChatRoomActivity.Companion.createIntent(
                this, new FiChatRoomUniqueIdentifier.UserRoomUniqueIdentifier(room.userId))));
        recyclerView.setAdapter(adapter);
        content.addView(searchText, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(recyclerView, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(content);
    }

    /**
     * An empty keyword clears the list; each answer replaces the earlier results.
     */
    private void search(String keyword) {
        // Clearing cancels the previous request, so a slow earlier answer cannot overwrite newer
        // results; unlike dispose, clear leaves the container usable for the next request.
        compositeDisposable.clear();
        // Old results disappear as soon as a new search starts, even before the answer arrives.
        adapter.clear();
        // A keyword of only spaces counts as empty, and the trimmed text is what gets sent.
        if (TextUtils.isEmpty(keyword.trim())) {
            adapter.notifyDataSetChanged();
            return;
        }
        compositeDisposable.add(DomainRegistry.networkRepository().userSearch(keyword.trim())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                FincUsersList users = result;
                // Each answer replaces the list's contents, so results never add up across
                // answers.
                adapter.clear();
                if (users.hasUsers()) {
                    for (FincUserBasicInfo user : users.users) {
                        // Each user becomes a placeholder room carrying the user's id, name and
                        // image, with zeros and nulls in the other fields.
                        adapter.addItem(new ChatRoomTemporary(0, user.id, user.name, null, null,
                            user.image, null, null, 0));
                    }
                }
                adapter.notifyDataSetChanged();
            }, error -> {
                // On failure the list stays empty, since it was cleared before the request, and a
                // retry message is shown.
                error.printStackTrace();
                adapter.notifyDataSetChanged();
                Toast.makeText(this, R.string.common_error_try_again, Toast.LENGTH_SHORT).show();
            }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without navigating anywhere else.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending search, so its callbacks cannot touch the adapter or show a
        // toast after the activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public String getTrackingName() {
        // The name this screen is reported under to FincTrackedActivity.
        return "CHAT_ADD_ROOM";
    }
}
