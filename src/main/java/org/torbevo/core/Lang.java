package org.torbevo.core;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.torbevo.AppCore;

public class Lang {

    /**
     * "#RRGGBB" or "#AARRGGBB" to a colour int.
     */
    public static int rcolor(String color) {
        return Color.parseColor(color);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int count(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /**
     * dp to px, with the display density of the context given to AppCore.init.
     */
    public static int dip2px(int dp) {
        float density = AppCore.getDefault().getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
