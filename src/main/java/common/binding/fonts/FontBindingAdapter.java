/*
 * Caches each Typeface by font name in a static map shared by all TextViews, looking the resource
 * up by name only the first time.
 */
package common.binding.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;

/**
 * The font binding adapter of the binding classes: sets a TextView's typeface to the font in
 * res/font of the given name (coasterblack, roboto_bold, splash_font), each loaded once.
 */
public class FontBindingAdapter {
    public static final HashMap<String, Typeface> fonts = new HashMap<>();

    public static void setFont(TextView textView, String fontName) {
        Typeface typeface = fonts.get(fontName);
        if (typeface == null) {
            Context context = textView.getContext();
            // getIdentifier turns the name into a res/font id at run time, so a name such as
            // roboto_bold needs a font file of that name.
            int id = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
            typeface = ResourcesCompat.getFont(context, id);
            fonts.put(fontName, typeface);
        }
        textView.setTypeface(typeface);
    }
}
