/*
 * Tells the data binding runtime which binding class to build for each of this app's 31 layouts.
 * getDataBinder turns a layout resource id into a local index through LAYOUT_IDS. It then checks
 * the inflated root view's tag against the one expected string for that layout and constructs the
 * matching binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup.sKeys. The index table, the switch cases and the tag map must list the same
 * layouts with identical tag strings, so adding or renaming a layout means editing all three
 * together.
 */
package alrivik.abacus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.AboutItemBinding;
import app.databinding.AbacusBinding;
import app.databinding.AbacusBinding2;
import app.databinding.AbacusEyesAnimBinding;
import app.databinding.AbacusEyesBinding;
import app.databinding.AbacusMainBinding;
import app.databinding.AbacusMainBinding2;
import app.databinding.AbacusToolbarBinding;
import app.databinding.AchievementBinding;
import app.databinding.AdsLayoutBinding;
import app.databinding.CardTextBinding;
import app.databinding.CmsInfoBinding;
import app.databinding.GridBinding;
import app.databinding.GridBinding2;
import app.databinding.HomeBinding;
import app.databinding.ItemBinding;
import app.databinding.LevelItemBinding;
import app.databinding.ListItemBinding;
import app.databinding.LockItemBinding;
import app.databinding.LoginBinding;
import app.databinding.MainBinding;
import app.databinding.PageItemBinding;
import app.databinding.ProfileBinding;
import app.databinding.QuestionBinding;
import app.databinding.QuestionListBinding;
import app.databinding.SettingsBinding;
import app.databinding.SignupFormBinding;
import app.databinding.SplashBinding;
import app.databinding.ToolbarBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to a dense index 1 to 31 that only the switches in getDataBinder use. Index
   * 0 is kept free because SparseIntArray.get returns 0 for a missing key, which both
   * getDataBinder overloads read as a layout this mapper does not own. The capacity of 31 equals
   * the number of entries put below.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(31);

  static {
    // Indices follow the alphabetical order of the layout names, and each must equal the case
    // label that builds that layout's binding.
    LAYOUT_IDS.put(R.layout.activity_abacus_detail, 1);
    LAYOUT_IDS.put(R.layout.activity_abacus_full, 2);
    LAYOUT_IDS.put(R.layout.activity_login, 3);
    LAYOUT_IDS.put(R.layout.activity_main, 4);
    LAYOUT_IDS.put(R.layout.activity_page, 5);
    LAYOUT_IDS.put(R.layout.activity_privacy_policy, 6);
    LAYOUT_IDS.put(R.layout.activity_splash, 7);
    LAYOUT_IDS.put(R.layout.activity_student_info, 8);
    LAYOUT_IDS.put(R.layout.fragment_abacus_full, 9);
    LAYOUT_IDS.put(R.layout.fragment_abacus_half_divide, 10);
    LAYOUT_IDS.put(R.layout.fragment_abacus_half_eyes, 11);
    LAYOUT_IDS.put(R.layout.fragment_abacus_half_eyes_normal, 12);
    LAYOUT_IDS.put(R.layout.fragment_abacus_half_old, 13);
    LAYOUT_IDS.put(R.layout.fragment_about_us, 14);
    LAYOUT_IDS.put(R.layout.fragment_achievement, 15);
    LAYOUT_IDS.put(R.layout.fragment_counting, 16);
    LAYOUT_IDS.put(R.layout.fragment_home, 17);
    LAYOUT_IDS.put(R.layout.fragment_intro, 18);
    LAYOUT_IDS.put(R.layout.fragment_pagelist, 19);
    LAYOUT_IDS.put(R.layout.fragment_setting, 20);
    LAYOUT_IDS.put(R.layout.fragment_tutorial, 21);
    LAYOUT_IDS.put(R.layout.fragment_tutorial_player, 22);
    LAYOUT_IDS.put(R.layout.fragment_update_profile, 23);
    LAYOUT_IDS.put(R.layout.fragment_webview, 24);
    LAYOUT_IDS.put(R.layout.header, 25);
    LAYOUT_IDS.put(R.layout.header_transperent, 26);
    LAYOUT_IDS.put(R.layout.row_achiev, 27);
    LAYOUT_IDS.put(R.layout.row_level_item, 28);
    LAYOUT_IDS.put(R.layout.row_page_item, 29);
    LAYOUT_IDS.put(R.layout.row_question_layout, 30);
    LAYOUT_IDS.put(R.layout.row_tutorial_item, 31);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required before the switch. A null tag could match no expected string, so
      // it is reported apart from a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow the layout names: activity_page builds HomeBinding, and
      // fragment_home builds GridBinding. This switch is therefore the only place that says which
      // class each layout gets.
      switch(localizedLayoutId) {
        case  1: {
          // Equality is exact and case-sensitive. The whole string, suffix included, must equal
          // the key for this layout in sKeys.
          if ("layout/activity_abacus_detail_0".equals(tag)) {
            return new AbacusMainBinding(component, view);
          }
          // Reached when the id is known but the view carries another layout's tag. The message
          // names the expected layout and the tag actually received.
          throw new IllegalArgumentException("The tag for activity_abacus_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_abacus_full_0".equals(tag)) {
            // activity_abacus_full builds AdsLayoutBinding, so code inflating that layout through
            // data binding receives this class.
            return new AdsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_abacus_full is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_page_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new CmsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_student_info_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_info is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_abacus_full_0".equals(tag)) {
            // fragment_abacus_full builds AbacusBinding, while fragment_abacus_half_old builds
            // AbacusBinding2. These are separate classes, and a cast to the wrong one fails.
            return new AbacusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abacus_full is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_abacus_half_divide_0".equals(tag)) {
            return new AbacusMainBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abacus_half_divide is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_abacus_half_eyes_0".equals(tag)) {
            return new AbacusEyesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abacus_half_eyes is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_abacus_half_eyes_normal_0".equals(tag)) {
            return new AbacusEyesAnimBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abacus_half_eyes_normal is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_abacus_half_old_0".equals(tag)) {
            return new AbacusBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abacus_half_old is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_achievement_0".equals(tag)) {
            return new QuestionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_achievement is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_counting_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_counting is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new GridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new AboutItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_pagelist_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pagelist is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new GridBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_tutorial_player_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_player is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            return new SignupFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/header_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        // The spelling header_transperent must stay identical here, in R.layout and in sKeys,
        // because matching is done by exact string.
        case  26: {
          if ("layout/header_transperent_0".equals(tag)) {
            return new AbacusToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_transperent is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/row_achiev_0".equals(tag)) {
            return new AchievementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_achiev is invalid. Received: " + tag);
        }
        // row_level_item builds LockItemBinding, while row_page_item builds LevelItemBinding, so
        // adapters inflating these rows receive those classes.
        case  28: {
          if ("layout/row_level_item_0".equals(tag)) {
            return new LockItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_level_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/row_page_item_0".equals(tag)) {
            return new LevelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_page_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/row_question_layout_0".equals(tag)) {
            return new QuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_question_layout is invalid. Received: " + tag);
        }
        // row_tutorial_item maps to PageItemBinding, the class TutorialAdapter reads its rows as.
        case  31: {
          if ("layout/row_tutorial_item_0".equals(tag)) {
            return new PageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tutorial_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in LAYOUT_IDS, because every index from 1 to 31 has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing key would throw a NullPointerException, hence the explicit null check
    // before returning.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * A holder class, so the tag map is built by JVM class initialization on the first access to
   * sKeys, rather than when DataBinderMapperImpl itself loads.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Keys are the exact tag strings tested in getDataBinder, and values are the R.layout ids
      // that LAYOUT_IDS indexes, so this map is the inverse of those tag checks.
      sKeys.put("layout/activity_abacus_detail_0", R.layout.activity_abacus_detail);
      sKeys.put("layout/activity_abacus_full_0", R.layout.activity_abacus_full);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_page_0", R.layout.activity_page);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_student_info_0", R.layout.activity_student_info);
      sKeys.put("layout/fragment_abacus_full_0", R.layout.fragment_abacus_full);
      sKeys.put("layout/fragment_abacus_half_divide_0", R.layout.fragment_abacus_half_divide);
      sKeys.put("layout/fragment_abacus_half_eyes_0", R.layout.fragment_abacus_half_eyes);
      sKeys.put("layout/fragment_abacus_half_eyes_normal_0", R.layout.fragment_abacus_half_eyes_normal);
      sKeys.put("layout/fragment_abacus_half_old_0", R.layout.fragment_abacus_half_old);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_achievement_0", R.layout.fragment_achievement);
      sKeys.put("layout/fragment_counting_0", R.layout.fragment_counting);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_pagelist_0", R.layout.fragment_pagelist);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_tutorial_player_0", R.layout.fragment_tutorial_player);
      sKeys.put("layout/fragment_update_profile_0", R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/header_0", R.layout.header);
      sKeys.put("layout/header_transperent_0", R.layout.header_transperent);
      sKeys.put("layout/row_achiev_0", R.layout.row_achiev);
      sKeys.put("layout/row_level_item_0", R.layout.row_level_item);
      sKeys.put("layout/row_page_item_0", R.layout.row_page_item);
      sKeys.put("layout/row_question_layout_0", R.layout.row_question_layout);
      sKeys.put("layout/row_tutorial_item_0", R.layout.row_tutorial_item);
    }
  }
}
