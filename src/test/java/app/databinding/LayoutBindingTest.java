/*
 * Walks SCREEN_TYPES with one inflater themed by AppTheme and one FrameLayout parent that nothing
 * is ever added to. For each layout it inflates through DataBindingUtil and checks the binding's
 * type. It then checks that bind on the root returns that same object and reads every instance
 * field of View or binding type up the class chain by reflection. Finally it forces the pending
 * bindings. Failure messages carry the layout's resource entry name, with the field name added for
 * an empty field.
 */
package app.databinding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import alrivik.abacus.DataBinderMapperImpl;
import alrivik.abacus.R;

/** Every layout the mapper names inflates, binds to the type its screen reads it as, and fills every view field. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    static final Object[][] SCREEN_TYPES = {
        {R.layout.activity_abacus_detail, AbacusMainBindingBase.class}, {R.layout.activity_abacus_full, AdsLayoutBindingBase.class},
        {R.layout.activity_login, FormBindingBase.class}, {R.layout.activity_main, MainBaseBinding.class},
        {R.layout.activity_page, HomeBaseBinding.class}, {R.layout.activity_privacy_policy, WebContentBinding.class},
        {R.layout.activity_splash, SplashBaseBinding.class}, {R.layout.activity_student_info, ProfileBaseBinding.class},
        {R.layout.fragment_abacus_full, AbacusBaseBinding.class}, {R.layout.fragment_abacus_half_divide, AbacusPanelBaseBinding.class},
        {R.layout.fragment_abacus_half_eyes, AbacusEyesBaseBinding.class}, {R.layout.fragment_abacus_half_eyes_normal, AbacusEyesAnimBaseBinding.class},
        {R.layout.fragment_abacus_half_old, AbacusBaseBinding2.class}, {R.layout.fragment_about_us, AboutBindingBase.class},
        {R.layout.fragment_achievement, QuestionListBindingBase.class}, {R.layout.fragment_counting, CardTextBindingBase.class},
        {R.layout.fragment_home, RecyclerViewBinding.class}, {R.layout.fragment_intro, TextItemBinding.class},
        {R.layout.fragment_pagelist, ListBaseBinding.class}, {R.layout.fragment_setting, SettingsBaseBinding.class},
        {R.layout.fragment_tutorial, RecyclerBaseBinding.class}, {R.layout.fragment_tutorial_player, LayoutBaseBinding.class},
        {R.layout.fragment_update_profile, FormBaseBinding.class}, {R.layout.fragment_webview, WebViewBaseBinding.class},
        {R.layout.header, ToolbarBaseBinding.class}, {R.layout.header_transperent, AppBarBaseBinding.class},
        {R.layout.row_achiev, AchievementBindingBase.class}, {R.layout.row_level_item, LockItemBindingBase.class},
        {R.layout.row_page_item, LevelItemBindingBase.class}, {R.layout.row_question_layout, QuestionBaseBinding.class},
        {R.layout.row_tutorial_item, PageItemBaseBinding.class},
    };

    @Test
    public void everyLayoutBindsToItsScreenType() throws Exception {
        // Only the counts are compared; whether each id is a mapped layout shows in its own row,
        // where an unmapped id yields a null binding and fails isInstance.
        assertEquals(DataBinderMapperImpl.LAYOUT_IDS.size(), SCREEN_TYPES.length);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // With attachToParent false, the root gets FrameLayout layout params but is not added, so
        // inflate binds the single returned view and the parent stays empty across rows.
        ViewGroup parent = new FrameLayout(inflater.getContext());
        for (Object[] entry : SCREEN_TYPES) {
            String name = inflater.getContext().getResources().getResourceEntryName((Integer) entry[0]);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) entry[0], parent, false);
            assertTrue(name, ((Class<?>) entry[1]).isInstance(binding));
            // Passes only if building the binding tagged its root with it; otherwise bind would
            // build a second binding and assertSame fails.
            assertSame(name, binding, DataBindingUtil.bind(binding.getRoot()));
            // Stops before ViewDataBinding, so fields declared in intermediate types, such as
            // those listed in SCREEN_TYPES, are read as well as the concrete class's own.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Binding-typed fields hold included layouts, which mapBindings binds as
                    // separate bindings, so they must be filled too.
                    boolean bound = View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType());
                    if (bound && !Modifier.isStatic(f.getModifiers())) {
                        // No setAccessible is called, so each such field must be visible from this
                        // package; a private one makes get throw IllegalAccessException.
                        assertNotNull(name + "." + f.getName(), f.get(binding));
                    }
                }
            }
            // The root is never attached to a window, so nothing else would run the bindings;
            // afterwards hasPendingBindings must report false.
            binding.executePendingBindings();
            assertFalse(name, binding.hasPendingBindings());
        }
    }
}
