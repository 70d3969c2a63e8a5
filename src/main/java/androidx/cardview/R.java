package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130903162;

    public static final int cardCornerRadius = 2130903163;

    public static final int cardElevation = 2130903164;

    public static final int cardMaxElevation = 2130903166;

    public static final int cardPreventCornerOverlap = 2130903167;

    public static final int cardUseCompatPadding = 2130903168;

    public static final int cardViewStyle = 2130903169;

    public static final int contentPadding = 2130903260;

    public static final int contentPaddingBottom = 2130903261;

    public static final int contentPaddingLeft = 2130903263;

    public static final int contentPaddingRight = 2130903264;

    public static final int contentPaddingTop = 2130903266;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034157;

    public static final int cardview_light_background = 2131034158;

    public static final int cardview_shadow_end_color = 2131034159;

    public static final int cardview_shadow_start_color = 2131034160;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099732;

    public static final int cardview_default_elevation = 2131099733;

    public static final int cardview_default_radius = 2131099734;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131820562;

    public static final int CardView = 2131820777;

    public static final int CardView_Dark = 2131820778;

    public static final int CardView_Light = 2131820779;

    private style() {}
  }

  public static final class styleable {
    public static final int[] CardView;

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    static {
      int[] cardViewAttrs = new int[13];
      // Filled array contents
      fillCardViewAttrs(cardViewAttrs);
      CardView = cardViewAttrs;
    }

    private styleable() {}

    private static void fillCardViewAttrs(int[] result) {
      result[0] = 16843071;
      result[1] = 16843072;
      result[2] = 2130903162;
      result[3] = 2130903163;
      result[4] = 2130903164;
      result[5] = 2130903166;
      result[6] = 2130903167;
      result[7] = 2130903168;
      result[8] = 2130903260;
      result[9] = 2130903261;
      result[10] = 2130903263;
      result[11] = 2130903264;
      result[12] = 2130903266;
    }
  }
}
