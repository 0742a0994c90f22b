package jp.co.lanvonor.fincapp.ui.mydata.meal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import java.io.File;
import java.io.FileOutputStream;
import jp.co.lanvonor.fincapp.ui.common.PhotoChooserActivity;
import org.robolectric.shadows.ShadowEnvironment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;
import com.lanvonor.domain.common.model.Sex;
import com.lanvonor.domain.main.MyDataPath;
import java.time.LocalDate;
import java.util.Map;
import jp.co.fincapp.R;
import jp.co.lanvonor.fincapp.SignedIn;
import jp.co.lanvonor.fincapp.ui.OnScreen;
import jp.co.lanvonor.fincapp.ui.PartE;
import jp.co.lanvonor.fincapp.ui.mypage.MyPageFragment;
import jp.co.lanvonor.fincapp.ui.mydata.VitalsTesting;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplay;

/** The meal form (as the meal tab and the food_post link open it) records foods found by the search, or a skipped breakfast. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PostUserMealJobTest {
    private SignedIn session;

    @Before
    public void setUp() throws Exception {
        session = SignedIn.start(Map.of("sex", 1)).withMe();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void searchedFoodsWithTheirAmountsMakeTheBreakfast() throws Exception {
        PostUserMealActivity form = openForm("breakfast");
        assertTrue("the breakfast's goal is the reference intake", VitalsTesting.await(() ->
                scrolledTo(form, com.lanvonor.data.R.id.recycler_view, "500〜700kcal") != null, 10_000));
        addFood(form, "ごはん", "ごはん（白米）");
        addFood(form, "なっとう", "納豆");
        setAmount(form, "ごはん（白米）", "2");
        setAmount(form, "納豆", "1.5");
        form.findViewById(R.id.meal_record_save).performClick();

        // 2 × 234 kcal + 1.5 × 86 kcal
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                MyPageFragment.Companion.newInstance(new MyDataPath("meal"), null, Sex.MALE)).commitNow();
        assertTrue("the meal board shows 597 kcal taken today", VitalsTesting.await(() -> {
            TextView intake = host.findViewById(R.id.cal_text);
            return intake != null && intake.getText().toString().equals("597");
        }, 10_000));

        // The next breakfast's food list (its search with no keyword yet finds nothing) has both under history.
        PostUserMealActivity next = openForm("breakfast");
        tapAddFood(next);
        assertTrue(OnScreen.texts(next.getWindow().getDecorView()), VitalsTesting.await(() ->
                scrolledTo(next, R.id.food_list, "ごはん（白米）") != null && scrolledTo(next, R.id.food_list, "納豆") != null, 10_000));
    }

    private static PostUserMealActivity openForm(String mealType) throws Exception {
        PostUserMealActivity form = Robolectric.buildActivity(PostUserMealActivity.class,
                PostUserMealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocalDate.now(), mealType))
                .setup().get();
        assertTrue("the form shows", VitalsTesting.await(() -> scrolledTo(form, com.lanvonor.data.R.id.recycler_view, "食品を追加") != null, 10_000));
        return form;
    }

    private static void tapAddFood(PostUserMealActivity form) throws Exception {
        View label = scrolledTo(form, com.lanvonor.data.R.id.recycler_view, "食品を追加");
        while (!label.hasOnClickListeners()) label = (View) label.getParent();
        label.performClick();
        assertTrue("the food list shows", VitalsTesting.await(() -> form.findViewById(R.id.food_list) != null, 10_000));
    }

    /** 食品を追加, types the keyword, and taps the add button of the food's row. */
    private static void addFood(PostUserMealActivity form, String keyword, String food) throws Exception {
        tapAddFood(form);
        searchView(form.getWindow().getDecorView()).setQuery(keyword, false);
        assertTrue(food + " found", VitalsTesting.await(() -> scrolledTo(form, R.id.food_list, food) != null, 10_000));
        ((View) scrolledTo(form, R.id.food_list, food).getParent()).findViewById(R.id.add_food).performClick();
        assertTrue("back on the form", VitalsTesting.await(() -> card(form, food) != null, 10_000));
    }

    /**
     * Types the amount into the food's card. The soft keyboard, which Robolectric has not, takes
     * the lower part of the screen while it is typed: the form reads it from the visible frame.
     */
    private static void setAmount(PostUserMealActivity form, String food, String amount) throws Exception {
        EditText field = card(form, food).findViewById(R.id.amount_text);
        ShadowDisplay screen = Shadows.shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        field.requestFocus();
        screen.setHeight(height - 300);
        form.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        field.setText(amount);
        screen.setHeight(height);
        form.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        VitalsTesting.await(() -> false, 500);
    }

    private static View card(PostUserMealActivity form, String food) {
        View v = scrolledTo(form, com.lanvonor.data.R.id.recycler_view, food);
        while (v != null && v.getId() != R.id.meal_menu_card_view) v = v.getParent() instanceof View p ? p : null;
        return v;
    }

    /** The text in the list, scrolled to as a user would (the screen is short); null when the list has none. */
    private static TextView scrolledTo(PostUserMealActivity form, int listId, String text) {
        RecyclerView list = form.findViewById(listId);
        if (list == null || list.getAdapter() == null) return null;
        list.scrollBy(0, -100_000);
        for (int i = 0; i <= list.getAdapter().getItemCount(); i++) {
            TextView found = OnScreen.findText(list, text);
            if (found != null) return found;
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
        }
        return null;
    }

    private static SearchView searchView(View root) {
        if (root instanceof SearchView search) return search;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                SearchView found = searchView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A photo added with analysis on is uploaded and analysed; the analyser finds no foods in it, and the form says so. */
    @Test
    public void photoIsAnalysedAndNothingFound() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lunch.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PostUserMealActivity form = openForm("lunch");
        View add = scrolledTo(form, com.lanvonor.data.R.id.recycler_view, form.getString(R.string.post_user_meal_add_photo));
        ((View) add.getParent()).findViewById(R.id.body).performClick();
        // The chooser: from the phone's photos.
        Intent chooser = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(PhotoChooserActivity.class.getName(), chooser.getComponent().getClassName());
        PhotoChooserActivity choice = VitalsTesting.open(PhotoChooserActivity.class, chooser);
        choice.findViewById(R.id.photo).performClick();
        Shadows.shadowOf(form).receiveResult(chooser, Shadows.shadowOf(choice).getResultCode(), null);
        // The system's picker hands back the photo picked.
        Intent picker = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertTrue("the photo is analysed and no foods are found", VitalsTesting.await(() -> VitalsTesting.showingDialog() != null
                && form.getString(R.string.error_food_analyze_message).contentEquals(((TextView) VitalsTesting.showingDialog()
                        .findViewById(android.R.id.message)).getText()), 20_000));
        assertEquals("the photo went up", 1, session.backend.store.aws.buckets.get("lifelog-meal-production").size());
    }

    @Test
    public void skippingBreakfastRecordsIt() throws Exception {
        PostUserMealActivity form = Robolectric.buildActivity(PostUserMealActivity.class,
                PostUserMealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocalDate.now(), "breakfast"))
                .setup().get();
        assertTrue("the form shows", VitalsTesting.await(() -> {
            View skip = form.findViewById(R.id.meal_skipp);
            return skip != null && skip.isShown();
        }, 10_000));
        form.findViewById(R.id.meal_skipp).performClick();
        assertTrue("a skipped breakfast is saved", VitalsTesting.await(() -> {
            try {
                String meals = PartE.request(session.backend, "GET", "front", "/lifelog/v1/users/me/meals", session.token(), null);
                return meals.contains("\"meal_type\":\"breakfast\"") && meals.contains("\"skipped\":true");
            } catch (Exception e) {
                return false;
            }
        }, 10_000));
    }

    /** The form's spinner shows only while a save or delete runs, not while the form is filled in. */
    @Test
    public void noSpinnerShowsBeforeSaving() throws Exception {
        PostUserMealActivity form = openForm("dinner");
        assertFalse("no spinner on the open form", form.findViewById(com.lanvonor.data.R.id.progress).isShown());
    }

    /** My foods are a paid feature; on the free plan the form offers the locked button leading to the plan page. */
    @Test
    public void myFoodsButtonIsLockedOnTheFreePlan() throws Exception {
        PostUserMealActivity form = Robolectric.buildActivity(PostUserMealActivity.class,
                PostUserMealActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LocalDate.now(), "lunch"))
                .setup().get();
        PostUserMealViewModel viewModel = new ViewModelProvider(form, form.getViewModelFactory()).get(PostUserMealViewModel.class);
        assertTrue("the form's buttons hold the my-foods lock leading to the plan page", VitalsTesting.await(() -> {
            String buttons = String.valueOf(viewModel.getEditMealButtonList().getValue());
            return buttons.contains("LockButton") && buttons.contains("ShowFincPlusLP") && !buttons.contains("MyFoodButton(");
        }, 10_000));
    }

    /**
     * A company user's My foods, from the meal form: one registered goes onto the meal (recorded, it reads back), is listed, changed and deleted.
     * On a phone whose screen holds the my-food form's six rows (scrolled, its rows' reused views would report their
     * earlier rows' input too).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h914dp")
    public void companyUserRegistersChangesAndDeletesAMyFood() throws Exception {
        session.backend.store.user(session.userId).company = "Acme";
        PostUserMealActivity form = openForm("lunch");
        org.robolectric.shadows.ShadowActivity.IntentForResult[] request = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        MyFoodListActivity myFoods = openMyFoods(form, request);
        View start = myFoods.findViewById(R.id.my_food_start_registration_button);
        assertTrue("none yet: registration can start", VitalsTesting.await(start::isEnabled, 10_000));
        start.performClick();

        // The food's name, its unit (the picker's first), grams, kcal, its section as offered (a shop's) and the maker.
        type(myFoods, "フード名", "いつものお味噌汁");
        field(myFoods, "見当").performClick();
        VitalsTesting.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        type(myFoods, "分量(g)", "150");
        type(myFoods, "カロリー(kcal)", "60");
        type(myFoods, "メーカー名", "自家製");
        tapWhenEnabled(myFoods, R.id.button_registration_completed_next);
        // Its salt, typed in the nutrients' last row (scrolled to: a row whose view an earlier nutrient had).
        assertTrue("the nutrients show", VitalsTesting.await(() -> nutrients(myFoods, 100_000).containsKey("食塩相当量(g)"), 10_000));
        nutrients(myFoods, 0).get("食塩相当量(g)").setText("1.5");
        // Scrolled back up, the nutrients with no value show none, though their rows' views had others'.
        for (TextView value : nutrients(myFoods, -100_000).values()) assertEquals("", value.getText().toString());
        tapWhenEnabled(myFoods, R.id.button_registration_completed);
        assertTrue("registered, it goes back to the meal", VitalsTesting.await(myFoods::isFinishing, 10_000));
        Shadows.shadowOf(form).receiveResult(request[0].intent, Shadows.shadowOf(myFoods).getResultCode(),
                Shadows.shadowOf(myFoods).getResultIntent());
        assertTrue("the meal has it", VitalsTesting.await(() -> card(form, "いつものお味噌汁") != null, 10_000));

        // Recorded, the lunch reads back with the my food's name and calories, on the board and the form.
        form.findViewById(R.id.meal_record_save).performClick();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                MyPageFragment.Companion.newInstance(new MyDataPath("meal"), null, Sex.MALE)).commitNow();
        View root = host.getWindow().getDecorView();
        assertTrue("the meal board's lunch has its 60 kcal", VitalsTesting.await(() -> OnScreen.findText(root, "60kcal") != null, 10_000));
        View lunch = OnScreen.findText(root, "60kcal");
        while (!lunch.hasOnClickListeners()) lunch = (View) lunch.getParent();
        while (Shadows.shadowOf(host).getNextStartedActivityForResult() != null) continue; // the card the save brought up
        lunch.performClick();
        PostUserMealActivity saved = VitalsTesting.open(PostUserMealActivity.class, Shadows.shadowOf(host).getNextStartedActivityForResult().intent);
        assertTrue(OnScreen.texts(saved.getWindow().getDecorView()), VitalsTesting.await(() -> card(saved, "いつものお味噌汁") != null
                && "60".contentEquals(((TextView) saved.findViewById(R.id.total_calorie)).getText()), 10_000));

        // Listed; changed to 80 kcal through its menu's 編集.
        MyFoodListActivity list = openMyFoods(saved, request);
        assertTrue(OnScreen.texts(list.getWindow().getDecorView()),
                VitalsTesting.await(() -> OnScreen.findText(list.getWindow().getDecorView(), "60 kcal") != null, 10_000));
        list.findViewById(R.id.menu_button).performClick();
        tapSheet("編集");
        assertTrue("the edit form has its values", VitalsTesting.await(() -> field(list, "カロリー(kcal)") != null
                && "60".contentEquals(((TextView) field(list, "カロリー(kcal)")).getText()), 10_000));
        type(list, "カロリー(kcal)", "80");
        tapWhenEnabled(list, R.id.button_edit_completed_next);
        assertTrue("the edit form has its nutrients", VitalsTesting.await(() -> nutrients(list, 0).containsKey("たんぱく質(g)"), 10_000));
        for (TextView value : nutrients(list, 0).values()) assertEquals("only the salt has a value", "", value.getText().toString());
        assertEquals("1.5", nutrients(list, 100_000).get("食塩相当量(g)").getText().toString());
        tapWhenEnabled(list, R.id.button_edit_completed);
        VitalsTesting.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue("the list shows the change", VitalsTesting.await(() -> OnScreen.findText(list.getWindow().getDecorView(), "80 kcal") != null, 10_000));

        // Deleted through its menu's 削除.
        list.findViewById(R.id.menu_button).performClick();
        tapSheet("削除");
        VitalsTesting.tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue("the list is empty again", VitalsTesting.await(() -> list.findViewById(R.id.my_food_empty_state_view).isShown(), 10_000));
    }

    /** Taps the form's unlocked My foods button; the my-food list it opens. */
    private static MyFoodListActivity openMyFoods(PostUserMealActivity form, org.robolectric.shadows.ShadowActivity.IntentForResult[] request)
            throws Exception {
        assertTrue("the form offers My foods", VitalsTesting.await(() -> scrolledTo(form, com.lanvonor.data.R.id.recycler_view, "My foods") != null, 10_000));
        // The title lies on the button's card beside its body, which takes the tap.
        ((View) scrolledTo(form, com.lanvonor.data.R.id.recycler_view, "My foods").getParent()).findViewById(R.id.body).performClick();
        request[0] = Shadows.shadowOf(form).getNextStartedActivityForResult();
        return Robolectric.buildActivity(MyFoodListActivity.class, request[0].intent).setup().get();
    }

    /** The input of the my-food form's row with the label (scrolled to), or null. */
    private static TextView field(AppCompatActivity screen, String label) {
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        if (rows == null) return null;
        rows.scrollBy(0, -100_000);
        for (int i = 0; rows.getAdapter() != null && i <= rows.getAdapter().getItemCount(); i++) {
            for (int c = 0; c < rows.getChildCount(); c++) {
                TextView name = rows.getChildAt(c).findViewById(R.id.my_food_menu_text);
                if (name != null && label.contentEquals(name.getText())) return rows.getChildAt(c).findViewById(R.id.my_food_menu_text_input);
            }
            rows.scrollBy(0, Math.max(1, rows.getHeight() / 2));
        }
        return null;
    }

    /** The nutrient rows shown, the list scrolled by dy first: each row's label with its value's field. */
    private static Map<String, TextView> nutrients(AppCompatActivity screen, int dy) {
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        rows.scrollBy(0, dy);
        Map<String, TextView> shown = new java.util.LinkedHashMap<>();
        for (int c = 0; c < rows.getChildCount(); c++) {
            TextView name = rows.getChildAt(c).findViewById(R.id.my_food_nutrition_registration_name);
            if (name != null) shown.put(name.getText().toString(), rows.getChildAt(c).findViewById(R.id.my_food_nutrition_registration_value));
        }
        return shown;
    }

    private static void type(AppCompatActivity screen, String label, String text) throws Exception {
        assertTrue(label + " shows", VitalsTesting.await(() -> field(screen, label) != null, 10_000));
        field(screen, label).setText(text);
        VitalsTesting.await(() -> false, 300);
    }

    private static void tapWhenEnabled(AppCompatActivity screen, int id) throws Exception {
        assertTrue(OnScreen.texts(screen.getWindow().getDecorView()), VitalsTesting.await(() -> {
            View button = screen.findViewById(id);
            return button != null && button.isShown() && button.isEnabled();
        }, 10_000));
        screen.findViewById(id).performClick();
    }

    /** Taps the choice of the bottom sheet showing. */
    private static void tapSheet(String choice) throws Exception {
        assertTrue(choice + " offered", VitalsTesting.await(() -> VitalsTesting.showingDialog() != null
                && OnScreen.findText(VitalsTesting.showingDialog().getWindow().getDecorView(), choice) != null, 10_000));
        View row = OnScreen.findText(VitalsTesting.showingDialog().getWindow().getDecorView(), choice);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        VitalsTesting.await(() -> false, 300);
    }
}
