package me.leolin.badger.helper;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131689544;

    private string() {
    }
  }

  public static final class id {
    public static final int dataBinding = 2131296523;

    public static final int onAttachStateChangeListener = 2131297243;

    public static final int onDateChanged = 2131297244;

    public static final int textWatcher = 2131297841;

    private id() {
    }
  }
}
