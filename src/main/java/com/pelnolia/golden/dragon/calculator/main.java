/*
 * Runs a button-driven calculator as a single Android activity on the B4A runtime. The lifecycle
 * methods create a process-wide BA context and a per-instance one, then dispatch lifecycle, key
 * and view events by name to the static underscore methods. _activity_create builds every view in
 * code. Key handlers edit the expression in txtFuncion through _ingresarvalor and _escribirvalor,
 * sharing the static _posicioncursor, _parentesisabiertos, _modoresultado and _resultado.
 * _calcular_resultado evaluates the expression after most edits, and "=" stores each calculation
 * in _historial, which _fillscrollview shows and _view_click restores. The back key asks before
 * quitting, may ask for a rating kept in a small file, and shows ads while _mostrarads is true.
 */
package com.pelnolia.golden.dragon.calculator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.expressionevaluator.Evaluator;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can hand it menu items. View wrappers are instance fields
 * reached through the static mostCurrent, while the calculator's editing state is static and
 * survives a recreated instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is being created or is resumed. onCreate and onResume set it and onPause
	 * clears it, so the static event methods always reach the visible instance's views through it.
	 * isAnyActivityVisible reports it as non-null.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. Each onCreate resets it, so a
	 * recreated instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the process raises its first activity_create. It is passed as the FirstTime
	 * argument, which gates copying the rating file.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the evaluator and the starter's process globals are
     * created once per process, however often the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created by the first onCreate and reused afterwards. Hooks, event
	 * dispatch and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout. It stays null until then, which is how
	 * onResume tells the first start from later resumes.
	 */
	BA activityBA;
    ActivityWrapper _activity;
	 /**
	  * Created by the first addMenuItem call. While it is null, onCreateOptionsMenu returns false
	  * and shows no menu.
	  */
	 ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one stays alive; onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists. Null means not yet looked up, so the
     * lookup runs on the first key press only; onKeyUpSubExist below works the same way for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Expression evaluator shared by the process. It is created once in _process_globals and
     * initialized again in each _activity_create.
     */
    public static Evaluator _eval = null;
/**
 * Index in txtFuncion where the next key is inserted. _escribirvalor, _calcular_resultado, the
 * txtFuncion click handlers and _view_click keep it in step with the field's selection.
 */
public static int _posicioncursor = 0;
/**
 * Number of "(" not yet closed in the expression. _calcular_resultado appends that many ")" before
 * evaluating, and several handlers skip evaluation while it is negative.
 */
public static int _parentesisabiertos = 0;
/**
 * Set to 1 only by the "=" key; while it is 1, _escribirvalor replaces or continues the
 * expression instead of inserting at the cursor, and most edits reset it to 0.
 */
public static int _modoresultado = 0;
/**
 * Last value returned by the evaluator. It is kept so that an operator typed after "=" can
 * continue from it.
 */
public static double _resultado = 0;
/**
 * Full path of the app folder under the internal directory, set in _activity_create. The rating
 * state file lives there.
 */
public static String _directorio = "";
/**
 * Name of the rating state file, used both for the asset copied on first start and for the copy in
 * _directorio.
 */
public static String _archivorate = "";
/**
 * First line of the rating file, as _rateme last read or wrote it.
 */
public static String _linearesultado = "";
/**
 * History row decoded from the tapped view's tag in _view_click.
 */
public static int _row = 0;
/**
 * While true, _rutina_inicializar_ads, the history button and the back key load and show ads.
 * _globals sets it to true.
 */
public static boolean _mostrarads = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelprincipal = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelnumeral = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelresultados = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn0 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpunto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn00 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmenos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndiv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnac = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnparentesis = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexp = null;
/**
 * Button images in their normal state, loaded from asset files ending in "-0". Each _down handler
 * swaps in the matching pressed image from the "-1" group, and each _up handler puts this one
 * back.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit0 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit2 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit3 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit4 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit5 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit6 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit7 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit8 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit9 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpunto = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit00 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit01 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit11 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit21 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit31 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit41 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit51 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit61 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit71 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit81 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit91 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpunto1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bit001 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmas = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmenos = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpor = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitdiv = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitac = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitdel = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitparentesis = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitexp = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmas1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmenos1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpor1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitdiv1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitac1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitdel1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitparentesis1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitexp1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnigual = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpanelresultados = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpanelprincipal = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitigual = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitigual1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhistorial = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitbarra = null;
/**
 * Shows the live result preview, "ERROR", or nothing. It is cleared whenever an edit leaves the
 * expression unfinished.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtresultado = null;
/**
 * Holds the expression as typed, with the display operators × and ÷ that _calcular_resultado maps
 * to * and / before evaluation.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _txtfuncion = null;
/**
 * String helper used throughout for _left, _right, _mid, _len, _stuff (replace) and _splitgetword.
 * _activity_create initializes it before any key can be handled.
 */
public b4a.StringFunctions2.stringfunctions2 _sf = null;
public anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrate = null;
public anywheresoftware.b4a.objects.Accessibility _access = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelhist = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollhist = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnocultar = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitocultar0 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitocultar1 = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpantallahistorial = null;
/**
 * Calculation history, each entry an "expression;result" string with the newest last. _globals
 * makes a new list for every activity instance, so entries are not kept when the activity is
 * recreated.
 */
public anywheresoftware.b4a.objects.collections.List _historial = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtop = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgpie = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogotipo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtextologo = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bittop = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitpie = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitlogotipo = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bittextologo = null;
public com.pelnolia.golden.dragon.calculator.starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: mostCurrent must point at this instance before any code that reaches
        // views through it.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first onCreate of the process builds processBA. Later instances reuse it and
        // instead finish any earlier instance that is still alive.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.pelnolia.golden.dragon.calculator", "com.pelnolia.golden.dragon.calculator.main");
            // Collects this class's methods so that events such as "activity_create" can be
            // dispatched to the matching static method by name.
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            // Records the screen density so that later dip-to-pixel conversions scale with the
            // device.
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The identity check avoids finishing this very instance when it is itself the
            // remembered previous one.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // Marks the activity as paused until afterFirstLayout runs, so events raised during the
        // wait see it as not yet resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Full screen without title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The no-title request above must come before setContentView, which Android requires for
        // window features.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to the old instance's context. afterFirstLayout installs a fresh weak
        // reference once the new context exists.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so the WaitForLayout poll below runs its full check again for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The poll is posted here only when StarterHelper.startFromActivity returns true; the
        // helper also receives the runnable.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a real width, then pins its size and runs
     * afterFirstLayout once. It returns early if the layout was already handled or no instance is
     * current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout parameters to the measured size, so the percentage-based positions
            // computed in _activity_create stay valid.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Finishes creation once the screen has a size. It builds the activity context, initializes
     * the globals, raises activity_create and then activity_resume. It returns early if a newer
     * instance replaced this one during the wait.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.pelnolia.golden.dragon.calculator", "com.pelnolia.golden.dragon.calculator.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.pelnolia.golden.dragon.calculator.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first because _activity_create uses _eval, which _process_globals
        // creates. The per-instance globals follow and give mostCurrent fresh wrappers.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so later instances get FirstTime false and skip copying
        // the rating file.
        isFirst = false;
        // activity_create can finish or replace this instance, so resuming is skipped when it is
        // no longer current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection to rebuild
        // the menu with any items added during create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues a menu item for onCreateOptionsMenu. Items are shown in the order they were added.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // This is done by reflection because ActionBar is absent on older API levels.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely, and the queued items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        // setShowAsAction exists from API 11, hence reflection.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises "<eventname>_click" in lowercase, matching how handlers are looked
            // up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises its own event instead of going through the item listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only if a handler exists, which avoids a dispatch on every focus
        // change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Forwards a menu item click to the handler named after the item's event name, passing the
     * item title as the sender.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Lets the runtime refer to this activity class as an object.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Key handling order: a hook first, then the activity_keypress handler if one exists, and
        // otherwise the platform default.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18 the back key is posted to the handler instead of being handled inside
            // onKeyDown, and onKeyDown reports it as handled at once. This lets _activity_keypress
            // show its modal dialog outside the key callback.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, and only a handled result stops the
                // default processing.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs activity_keypress for a key code, either at once through runDirectly or later from the
     * handler through run with the code stored in kc.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result means the handler consumed the key.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // As with key down, a null or true result from activity_keyup consumes the key.
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null _activity means the instance paused before its first layout finished, so there is
        // nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // Passes isFinishing as UserClosed. _activity_pause in this class does nothing with it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // From here the static event methods no longer see this instance until onResume sets it
        // again.
        mostCurrent = null;
        // An instance that is only paused is remembered so that the next onCreate can finish it if
        // a new instance is created.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes current before the resume message runs, so the message can check that it still
        // belongs to the visible instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first start activityBA is still null, and afterFirstLayout raises the resume
        // event itself.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Raises activity_resume after onResume has returned. It holds the instance weakly and does
     * nothing if another instance became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again because the log call sits between the first check and the event.
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The result goes to the runtime first, which routes it to whoever started the request;
        // the hook only receives the codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Dispatches to _globals, which recreates the per-instance view wrappers for mostCurrent.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one event per permission. Assumes both arrays have the same length.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Each permission gets its own event carrying its name and whether it was granted.
            // Entries pair up by index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static boolean isAnyActivityVisible() {
        // True only between onCreate or onResume and the following onPause.
        return mostCurrent != null;
    }

/**
 * Runs the process-level initializers of this activity and of the starter exactly once. A checked
 * exception is rethrown unchecked because callers cannot handle it.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
// The only process-wide object: one evaluator shared by every activity instance.
_eval = new Evaluator();
return "";
}
/**
 * Raised once per activity instance before activity_create. It creates uninitialized wrappers that
 * _activity_create later initializes, and it resets the editing state, the rating file name and
 * the ad switch.
 */
public static String  _globals() throws Exception{
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._panelprincipal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelnumeral = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelresultados = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn0 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpunto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn00 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmas = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmenos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndiv = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnac = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnparentesis = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnexp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bit0 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit4 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit5 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit6 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit7 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit8 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit9 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitpunto = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit00 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit01 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit11 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit21 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit31 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit41 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit51 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit61 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit71 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit81 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit91 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitpunto1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bit001 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitmas = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitmenos = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitpor = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitdiv = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitac = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitdel = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitparentesis = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitexp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitmas1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitmenos1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitpor1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitdiv1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitac1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitdel1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitparentesis1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitexp1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._btnigual = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bitpanelresultados = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitpanelprincipal = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitigual = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitigual1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._btnhistorial = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bitbarra = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._txtresultado = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtfuncion = new anywheresoftware.b4a.objects.EditTextWrapper();
// Editing state starts empty for every new instance. _activity_create resets it again.
_posicioncursor = 0;
_parentesisabiertos = 0;
_modoresultado = 0;
mostCurrent._sf = new b4a.StringFunctions2.stringfunctions2();
_resultado = 0;
mostCurrent._vibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
mostCurrent._access = new anywheresoftware.b4a.objects.Accessibility();
mostCurrent._panelhist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollhist = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_row = 0;
mostCurrent._btnocultar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._bitocultar0 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitocultar1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitpantallahistorial = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._historial = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imgtop = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgpie = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imglogotipo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtextologo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bittop = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitpie = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bitlogotipo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bittextologo = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_directorio = "";
// Name shared by the asset and by the copy in _directorio; _rateme reads and rewrites this file.
_archivorate = "rate.funcion";
_linearesultado = "";
_mostrarads = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Builds the whole screen in code, one layer at a time. Positions are mostly percentages of the
 * screen width (PerX), so the layout scales with width, and only vertical anchors use the screen
 * height (PerY). It then prepares the app folder and rating file and starts the ads. Later views
 * added to the same parent are drawn above earlier ones.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The string helper, evaluator and history must be ready before any key event, because every key
// handler uses them.
mostCurrent._sf._initialize(processBA);
_eval.Initialize();
mostCurrent._historial.Initialize();
_posicioncursor = 0;
_parentesisabiertos = 0;
_modoresultado = 0;
// The designer layout is loaded first; everything after it is added on top of it in code.
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._bitpanelprincipal.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo.jpg").getObject()));
mostCurrent._bitpanelprincipal.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panelprincipal.Initialize(mostCurrent.activityBA,"panelPrincipal");
mostCurrent._panelprincipal.setBackground(mostCurrent._bitpanelprincipal.getObject());
// Full-screen background panel that serves as the parent for most other views.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelprincipal.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bitpie.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img-pie.png").getObject()));
mostCurrent._bitpie.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgpie.Initialize(mostCurrent.activityBA,"imgPie");
mostCurrent._imgpie.setBackground(mostCurrent._bitpie.getObject());
// Footer image placed by its height above the bottom edge. Its top is 100%y minus 15.24%x, and its
// height is 13.24%x, leaving a 2%x gap at the bottom.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._imgpie.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.24),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.24),mostCurrent.activityBA));
mostCurrent._bittextologo.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"texto-logo.png").getObject()));
mostCurrent._bittextologo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgtextologo.Initialize(mostCurrent.activityBA,"imgTextoLogo");
mostCurrent._imgtextologo.setBackground(mostCurrent._bittextologo.getObject());
// Tall screens leave room for the text logo below the result panel
if (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120.6),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))>0) { 
// Example on a 1080 by 2340 px screen at density 3: 2340 − 1302.5 − 300 = 737.5 > 0, so the logo
// goes at top 179 + 318 = 497 px, with width 540 px and height 540 / 3.35 ≈ 161 px.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._imgtextologo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16.6),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (106))),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2/(double)3.35)));
 }else {
// Short screens get a narrower logo at 40.5%x by 14%x, anchored to the keypad top at 100%y −
// 125.24%x + 3%x.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._imgtextologo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (125.24),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
 };
mostCurrent._bitpantallahistorial.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pantalla-historial.png").getObject()));
mostCurrent._bitpantallahistorial.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panelhist.Initialize(mostCurrent.activityBA,"panelHist");
mostCurrent._panelhist.setBackground(mostCurrent._bitpantallahistorial.getObject());
// The history panel starts hidden; the history button shows it, and the hide button or a row tap
// hides it again.
mostCurrent._panelhist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelhist.BringToFront();
// Spans from just below the result panel (10.6%x + 92dip) down to 100%y − 25%x. This leaves room
// for the hide button and the 17%x banner strip below.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._panelhist.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.6),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)));
// The second argument is the inner panel's starting height; _fillscrollview sets the real height
// from the rows it adds.
mostCurrent._scrollhist.Initialize(mostCurrent.activityBA,(int) (300));
mostCurrent._scrollhist.setBackground(mostCurrent._bitpantallahistorial.getObject());
mostCurrent._scrollhist.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelhist.AddView((android.view.View)(mostCurrent._scrollhist.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18.6),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)));
mostCurrent._bitocultar0.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ocultar-0.png").getObject()));
mostCurrent._bitocultar0.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitocultar1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ocultar-1.png").getObject()));
mostCurrent._bitocultar1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btnocultar.Initialize(mostCurrent.activityBA,"btnOcultar");
mostCurrent._btnocultar.setBackground(mostCurrent._bitocultar0.getObject());
mostCurrent._btnocultar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Hide button placed just above the banner strip. It shares the history button's images.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._btnocultar.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bittop.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img-top.png").getObject()));
mostCurrent._bittop.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgtop.Initialize(mostCurrent.activityBA,"imgTop");
mostCurrent._imgtop.setBackground(mostCurrent._bittop.getObject());
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._imgtop.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.6),mostCurrent.activityBA));
mostCurrent._bitpanelresultados.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pantalla.png").getObject()));
mostCurrent._bitpanelresultados.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._panelresultados.Initialize(mostCurrent.activityBA,"panelResultados");
mostCurrent._panelresultados.setBackground(mostCurrent._bitpanelresultados.getObject());
// Result panel 100dip high, sitting below the 6.6%x top image. The expression and result fields
// are placed inside it.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._panelresultados.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._txtfuncion.Initialize(mostCurrent.activityBA,"txtFuncion");
mostCurrent._txtfuncion.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Dividing by the user's font scale undoes the accessibility scaling so the text fits the fixed
// boxes. Example: scale 1.3 gives Floor(28 / 1.3) = 21.
mostCurrent._txtfuncion.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(28/(double)mostCurrent._access.GetUserFontScale())));
mostCurrent._txtfuncion.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
mostCurrent._txtfuncion.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._txtfuncion.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtfuncion.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// With no input type the soft keyboard is not used for typing. The field stays enabled so a tap
// can still place the cursor, which the txtFuncion click handlers read back.
mostCurrent._txtfuncion.setInputType(anywheresoftware.b4a.objects.EditTextWrapper.INPUT_TYPE_NONE);
mostCurrent._txtfuncion.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// Alpha 0 makes the field's background fully transparent over the panel image.
mostCurrent._txtfuncion.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (10),(int) (10),(int) (10)));
mostCurrent._panelresultados.AddView((android.view.View)(mostCurrent._txtfuncion.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._txtresultado.Initialize(mostCurrent.activityBA,"txtResultado");
mostCurrent._txtresultado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (218),(int) (176),(int) (98)));
mostCurrent._txtresultado.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(24/(double)mostCurrent._access.GetUserFontScale())));
mostCurrent._txtresultado.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
mostCurrent._txtresultado.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtresultado.setInputType(anywheresoftware.b4a.objects.EditTextWrapper.INPUT_TYPE_NONE);
mostCurrent._txtresultado.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// A 3dip left padding keeps long results off the panel edge.
mostCurrent._txtresultado.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0),(int) (0),(int) (0)});
mostCurrent._txtresultado.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (166),(int) (189),(int) (159)));
mostCurrent._txtresultado.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelresultados.AddView((android.view.View)(mostCurrent._txtresultado.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._bitbarra.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"barra.png").getObject()));
mostCurrent._bitbarra.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btnhistorial.Initialize(mostCurrent.activityBA,"btnHistorial");
mostCurrent._btnhistorial.setBackground(mostCurrent._bitocultar0.getObject());
// Added to the activity rather than the main panel, so it sits above everything added to the
// panel. It is placed just below the result panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnhistorial.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10.6),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._bitlogotipo.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logotipo.png").getObject()));
mostCurrent._bitlogotipo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imglogotipo.Initialize(mostCurrent.activityBA,"imgLogotipo");
mostCurrent._imglogotipo.setBackground(mostCurrent._bitlogotipo.getObject());
// The negative left offset pushes part of the logo off the left edge of the screen.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._imglogotipo.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)));
mostCurrent._panelnumeral.Initialize(mostCurrent.activityBA,"panelNumeral");
mostCurrent._panelnumeral.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (25),(int) (25),(int) (25)));
// Keypad container. Its top is 100%y − 124.24%x and its height is 110%x. The grid below uses
// columns at 2, 26.5, 51 and 75.5%x, each 22.5%x wide, and rows 18%x apart starting at 2%x, each
// 16%x high.
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._panelnumeral.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (127.24),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA));
mostCurrent._bit0.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b0-0.png").getObject()));
mostCurrent._bit0.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit00.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b00-0.png").getObject()));
mostCurrent._bit00.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b1-0.png").getObject()));
mostCurrent._bit1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b2-0.png").getObject()));
mostCurrent._bit2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b3-0.png").getObject()));
mostCurrent._bit3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit4.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b4-0.png").getObject()));
mostCurrent._bit4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit5.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b5-0.png").getObject()));
mostCurrent._bit5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit6.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b6-0.png").getObject()));
mostCurrent._bit6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit7.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b7-0.png").getObject()));
mostCurrent._bit7.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit8.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b8-0.png").getObject()));
mostCurrent._bit8.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit9.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b9-0.png").getObject()));
mostCurrent._bit9.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitpunto.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bPunto-0.png").getObject()));
mostCurrent._bitpunto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitexp.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bExp-0.png").getObject()));
mostCurrent._bitexp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitmas.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bMas-0.png").getObject()));
mostCurrent._bitmas.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitmenos.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bMenos-0.png").getObject()));
mostCurrent._bitmenos.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitpor.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bPor-0.png").getObject()));
mostCurrent._bitpor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitdiv.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bDiv-0.png").getObject()));
mostCurrent._bitdiv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitac.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bAC-0.png").getObject()));
mostCurrent._bitac.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitdel.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bDel-0.png").getObject()));
mostCurrent._bitdel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitparentesis.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bParentesis-0.png").getObject()));
mostCurrent._bitparentesis.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitigual.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bIgual-0.png").getObject()));
mostCurrent._bitigual.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitigual1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bIgual-1.png").getObject()));
mostCurrent._bitigual.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit01.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b0-1.png").getObject()));
mostCurrent._bit01.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit001.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b00-1.png").getObject()));
mostCurrent._bit001.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit11.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b1-1.png").getObject()));
mostCurrent._bit11.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit21.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b2-1.png").getObject()));
mostCurrent._bit21.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit31.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b3-1.png").getObject()));
mostCurrent._bit31.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit41.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b4-1.png").getObject()));
mostCurrent._bit41.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit51.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b5-1.png").getObject()));
mostCurrent._bit51.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit61.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b6-1.png").getObject()));
mostCurrent._bit61.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit71.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b7-1.png").getObject()));
mostCurrent._bit71.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit81.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b8-1.png").getObject()));
mostCurrent._bit81.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bit91.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"b9-1.png").getObject()));
mostCurrent._bit91.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitpunto1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bPunto-1.png").getObject()));
mostCurrent._bitpunto1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitexp1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bExp-1.png").getObject()));
mostCurrent._bitexp1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitmas1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bMas-1.png").getObject()));
mostCurrent._bitmas1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitmenos1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bMenos-1.png").getObject()));
mostCurrent._bitmenos1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitpor1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bPor-1.png").getObject()));
mostCurrent._bitpor1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitdiv1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bDiv-1.png").getObject()));
mostCurrent._bitdiv1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitac1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bAC-1.png").getObject()));
mostCurrent._bitac1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitdel1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bDel-1.png").getObject()));
mostCurrent._bitdel1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bitparentesis1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bParentesis-1.png").getObject()));
mostCurrent._bitparentesis1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._btndel.Initialize(mostCurrent.activityBA,"btnDel");
mostCurrent._btndel.setBackground(mostCurrent._bitdel.getObject());
// Top keypad row holds only Del, at the right. The last row ends at 92 + 16 = 108%x, inside the
// container's 110%x.
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btndel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnac.Initialize(mostCurrent.activityBA,"btnAC");
mostCurrent._btnac.setBackground(mostCurrent._bitac.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnac.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnparentesis.Initialize(mostCurrent.activityBA,"btnParentesis");
mostCurrent._btnparentesis.setBackground(mostCurrent._bitparentesis.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnparentesis.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnexp.Initialize(mostCurrent.activityBA,"btnExp");
mostCurrent._btnexp.setBackground(mostCurrent._bitexp.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnexp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btndiv.Initialize(mostCurrent.activityBA,"btnDiv");
mostCurrent._btndiv.setBackground(mostCurrent._bitdiv.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btndiv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn7.Initialize(mostCurrent.activityBA,"btn7");
mostCurrent._btn7.setBackground(mostCurrent._bit7.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn7.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn8.Initialize(mostCurrent.activityBA,"btn8");
mostCurrent._btn8.setBackground(mostCurrent._bit8.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn8.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn9.Initialize(mostCurrent.activityBA,"btn9");
mostCurrent._btn9.setBackground(mostCurrent._bit9.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn9.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnpor.Initialize(mostCurrent.activityBA,"btnPor");
mostCurrent._btnpor.setBackground(mostCurrent._bitpor.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnpor.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn4.Initialize(mostCurrent.activityBA,"btn4");
mostCurrent._btn4.setBackground(mostCurrent._bit4.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn5.Initialize(mostCurrent.activityBA,"btn5");
mostCurrent._btn5.setBackground(mostCurrent._bit5.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn6.Initialize(mostCurrent.activityBA,"btn6");
mostCurrent._btn6.setBackground(mostCurrent._bit6.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnmenos.Initialize(mostCurrent.activityBA,"btnMenos");
mostCurrent._btnmenos.setBackground(mostCurrent._bitmenos.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnmenos.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (56),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn1.Initialize(mostCurrent.activityBA,"btn1");
mostCurrent._btn1.setBackground(mostCurrent._bit1.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn2.Initialize(mostCurrent.activityBA,"btn2");
mostCurrent._btn2.setBackground(mostCurrent._bit2.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn3.Initialize(mostCurrent.activityBA,"btn3");
mostCurrent._btn3.setBackground(mostCurrent._bit3.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnmas.Initialize(mostCurrent.activityBA,"btnMas");
mostCurrent._btnmas.setBackground(mostCurrent._bitmas.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnmas.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn0.Initialize(mostCurrent.activityBA,"btn0");
mostCurrent._btn0.setBackground(mostCurrent._bit0.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn0.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btn00.Initialize(mostCurrent.activityBA,"btn00");
mostCurrent._btn00.setBackground(mostCurrent._bit00.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btn00.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnpunto.Initialize(mostCurrent.activityBA,"btnPunto");
mostCurrent._btnpunto.setBackground(mostCurrent._bitpunto.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnpunto.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnigual.Initialize(mostCurrent.activityBA,"btnIgual");
mostCurrent._btnigual.setBackground(mostCurrent._bitigual.getObject());
mostCurrent._panelnumeral.AddView((android.view.View)(mostCurrent._btnigual.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
// The folder is made every time; _directorio then holds its full path for _rateme.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"DragonCalculator");
_directorio = anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/"+"DragonCalculator";
// Copy the rating state file on first start if it is not there yet
if (_firsttime) { 
// An existing copy is never overwritten, so a stored rating answer survives restarts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_directorio,_archivorate)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_archivorate,_directorio,_archivorate);
 };
 };
// Ads are set up last, so the banner is added above every other child of the main panel.
_rutina_inicializar_ads();
return "";
}
/**
 * Handles the back key with a modal confirmation dialog. "No" consumes the key and the app stays
 * open. Any other answer shows the rating prompt, then an interstitial if ads are on, then
 * finishes and returns false. Other keys return false and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _resp = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// The empty cancel label leaves only "Yes" and "No" as buttons.
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Do you want to quit the app?"),BA.ObjectToCharSequence("A T T E N T I O N"),"Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
// The rating prompt runs before finishing, while the activity can still show a dialog.
_rateme();
if (_mostrarads) { 
mostCurrent._iad.LoadAd();
mostCurrent._iad.Show();
 };
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.False;
 }
 };
return false;
}
/**
 * Does nothing, so no state is saved on pause; the static editing state stays in memory.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Each digit key inserts one character through _ingresarvalor, which also evaluates the new
 * expression.
 */
public static String  _btn0_click() throws Exception{
_ingresarvalor("0",1);
return "";
}
/**
 * Pressing a key vibrates and shows the pressed image; the matching _up handler restores the
 * normal image. All other keys follow the same pattern.
 */
public static String  _btn0_down() throws Exception{
_vibrar_sub();
mostCurrent._btn0.setBackground(mostCurrent._bit01.getObject());
return "";
}
public static String  _btn0_up() throws Exception{
mostCurrent._btn0.setBackground(mostCurrent._bit0.getObject());
return "";
}
/**
 * "00" goes in as two characters only inside a non-empty expression outside result mode; otherwise
 * a single "0" is entered, so an expression never starts with "00".
 */
public static String  _btn00_click() throws Exception{
if ((mostCurrent._txtfuncion.getText()).equals("") == false && _modoresultado!=1) { 
_ingresarvalor("00",2);
 }else {
_btn0_click();
 };
return "";
}
public static String  _btn00_down() throws Exception{
_vibrar_sub();
mostCurrent._btn00.setBackground(mostCurrent._bit001.getObject());
return "";
}
public static String  _btn00_up() throws Exception{
mostCurrent._btn00.setBackground(mostCurrent._bit00.getObject());
return "";
}
public static String  _btn1_click() throws Exception{
_ingresarvalor("1",1);
return "";
}
public static String  _btn1_down() throws Exception{
_vibrar_sub();
mostCurrent._btn1.setBackground(mostCurrent._bit11.getObject());
return "";
}
public static String  _btn1_up() throws Exception{
mostCurrent._btn1.setBackground(mostCurrent._bit1.getObject());
return "";
}
public static String  _btn2_click() throws Exception{
_ingresarvalor("2",1);
return "";
}
public static String  _btn2_down() throws Exception{
_vibrar_sub();
mostCurrent._btn2.setBackground(mostCurrent._bit21.getObject());
return "";
}
public static String  _btn2_up() throws Exception{
mostCurrent._btn2.setBackground(mostCurrent._bit2.getObject());
return "";
}
public static String  _btn3_click() throws Exception{
_ingresarvalor("3",1);
return "";
}
public static String  _btn3_down() throws Exception{
_vibrar_sub();
mostCurrent._btn3.setBackground(mostCurrent._bit31.getObject());
return "";
}
public static String  _btn3_up() throws Exception{
mostCurrent._btn3.setBackground(mostCurrent._bit3.getObject());
return "";
}
public static String  _btn4_click() throws Exception{
_ingresarvalor("4",1);
return "";
}
public static String  _btn4_down() throws Exception{
_vibrar_sub();
mostCurrent._btn4.setBackground(mostCurrent._bit41.getObject());
return "";
}
public static String  _btn4_up() throws Exception{
mostCurrent._btn4.setBackground(mostCurrent._bit4.getObject());
return "";
}
public static String  _btn5_click() throws Exception{
_ingresarvalor("5",1);
return "";
}
public static String  _btn5_down() throws Exception{
_vibrar_sub();
mostCurrent._btn5.setBackground(mostCurrent._bit51.getObject());
return "";
}
public static String  _btn5_up() throws Exception{
mostCurrent._btn5.setBackground(mostCurrent._bit5.getObject());
return "";
}
public static String  _btn6_click() throws Exception{
_ingresarvalor("6",1);
return "";
}
public static String  _btn6_down() throws Exception{
_vibrar_sub();
mostCurrent._btn6.setBackground(mostCurrent._bit61.getObject());
return "";
}
public static String  _btn6_up() throws Exception{
mostCurrent._btn6.setBackground(mostCurrent._bit6.getObject());
return "";
}
public static String  _btn7_click() throws Exception{
_ingresarvalor("7",1);
return "";
}
public static String  _btn7_down() throws Exception{
_vibrar_sub();
mostCurrent._btn7.setBackground(mostCurrent._bit71.getObject());
return "";
}
public static String  _btn7_up() throws Exception{
mostCurrent._btn7.setBackground(mostCurrent._bit7.getObject());
return "";
}
public static String  _btn8_click() throws Exception{
_ingresarvalor("8",1);
return "";
}
public static String  _btn8_down() throws Exception{
_vibrar_sub();
mostCurrent._btn8.setBackground(mostCurrent._bit81.getObject());
return "";
}
public static String  _btn8_up() throws Exception{
mostCurrent._btn8.setBackground(mostCurrent._bit8.getObject());
return "";
}
public static String  _btn9_click() throws Exception{
_ingresarvalor("9",1);
return "";
}
public static String  _btn9_down() throws Exception{
_vibrar_sub();
mostCurrent._btn9.setBackground(mostCurrent._bit91.getObject());
return "";
}
public static String  _btn9_up() throws Exception{
mostCurrent._btn9.setBackground(mostCurrent._bit9.getObject());
return "";
}
/**
 * Clears the expression, the result and all editing state, and leaves focus on the expression
 * field.
 */
public static String  _btnac_click() throws Exception{
_posicioncursor = 0;
_parentesisabiertos = 0;
_modoresultado = 0;
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtfuncion.RequestFocus();
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _btnac_down() throws Exception{
_vibrar_sub();
mostCurrent._btnac.setBackground(mostCurrent._bitac1.getObject());
return "";
}
public static String  _btnac_up() throws Exception{
mostCurrent._btnac.setBackground(mostCurrent._bitac.getObject());
return "";
}
/**
 * Deletes the character just before the cursor; with the cursor at the start (_posicioncursor
 * 0) nothing happens.
 */
public static String  _btndel_click() throws Exception{
// Deleting also clears the preview, which is shown again only if the remaining text ends in a
// digit.
if (_posicioncursor>0) { 
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
// Keep the open parentheses count in step with the removed character
switch (BA.switchObjectToInt(mostCurrent._sf._mid(mostCurrent._txtfuncion.getText(),_posicioncursor-1,1),")","(")) {
case 0: {
_parentesisabiertos = _parentesisabiertos+1;
 break; }
case 1: {
_parentesisabiertos = _parentesisabiertos-1;
 break; }
}
;
// Joins the text before the deleted character with the text after it. Example: "12+3" with the
// cursor at 4 becomes "12+" with the cursor at 3.
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(mostCurrent._sf._left(mostCurrent._txtfuncion.getText(),_posicioncursor-1)+mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),mostCurrent._sf._len(mostCurrent._txtfuncion.getText())-_posicioncursor)));
_posicioncursor = _posicioncursor-1;
mostCurrent._txtfuncion.setSelectionStart(_posicioncursor);
// Re-evaluates only when no more ")" than "(" remain and the text ends in a digit. Example:
// deleting ")" from "(5+2)" raises the count to 1, and "(5+2" is evaluated as "(5+2)" = 7.
if (_parentesisabiertos>=0 && (mostCurrent._txtfuncion.getText()).equals("")==false) { 
switch (BA.switchObjectToInt(mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1),"0","1","2","3","4","5","6","7","8","9")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_modoresultado = 0;
_calcular_resultado();
 break; }
}
;
 };
 };
return "";
}
public static String  _btndel_down() throws Exception{
_vibrar_sub();
mostCurrent._btndel.setBackground(mostCurrent._bitdel1.getObject());
return "";
}
/**
 * A long press on Del clears everything, the same as AC.
 */
public static String  _btndel_longclick() throws Exception{
_posicioncursor = 0;
_parentesisabiertos = 0;
_modoresultado = 0;
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtfuncion.RequestFocus();
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _btndel_up() throws Exception{
mostCurrent._btndel.setBackground(mostCurrent._bitdel.getObject());
return "";
}
/**
 * Does nothing with the cursor at the start, so an expression cannot begin with ÷. After ÷, × or
 * "(" at the end of the text the preview shows "ERROR", but the sign is still inserted.
 */
public static String  _btndiv_click() throws Exception{
if (mostCurrent._txtfuncion.getSelectionStart()!=0) { 
if ((mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("÷") || (mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("×") || (mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("(")) { 
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence("ERROR"));
 }else {
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
 };
// In result mode ÷ is an operator, so _escribirvalor continues from the last result.
_escribirvalor(_posicioncursor,1,"÷",mostCurrent._txtfuncion.getText());
 };
return "";
}
public static String  _btndiv_down() throws Exception{
_vibrar_sub();
mostCurrent._btndiv.setBackground(mostCurrent._bitdiv1.getObject());
return "";
}
public static String  _btndiv_up() throws Exception{
mostCurrent._btndiv.setBackground(mostCurrent._bitdiv.getObject());
return "";
}
/**
 * Like ×, but with no check of the preceding character, so "^" can follow any character except at
 * the start.
 */
public static String  _btnexp_click() throws Exception{
if (mostCurrent._txtfuncion.getSelectionStart()!=0) { 
_escribirvalor(_posicioncursor,1,"^",mostCurrent._txtfuncion.getText());
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _btnexp_down() throws Exception{
_vibrar_sub();
mostCurrent._btnexp.setBackground(mostCurrent._bitexp1.getObject());
return "";
}
public static String  _btnexp_up() throws Exception{
mostCurrent._btnexp.setBackground(mostCurrent._bitexp.getObject());
return "";
}
/**
 * Starts the resumable sub that opens the history view. The sub runs until its first Sleep, and
 * the rest continues from the message queue.
 */
public static void  _btnhistorial_click() throws Exception{
ResumableSub_btnHistorial_click rsub = new ResumableSub_btnHistorial_click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for opening history. Without ads it runs 0, 1, 4, 5, 8 in one call. With ads it
 * goes 1, 3, then sleeps and resumes at 9 to show the interstitial and banner, then 4, 5, 7,
 * sleeps, resumes at 10, and ends in 8.
 */
public static class ResumableSub_btnHistorial_click extends BA.ResumableSub {
/**
 * parent is passed as null. Every member used through it is static, and Java resolves static
 * access by type, so the calls work without an instance.
 */
public ResumableSub_btnHistorial_click(com.pelnolia.golden.dragon.calculator.main parent) {
this.parent = parent;
}
com.pelnolia.golden.dragon.calculator.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (parent._mostrarads) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._iad.LoadAd();
// Sleep schedules a later call to resume and this method returns. The state assigned just after it
// picks the case that runs on resumption.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 9;
return;
case 4:
this.state = 5;
// Swaps the keypad for the history panel; both occupy the lower part of the screen.
parent.mostCurrent._panelhist.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panelnumeral.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 5:
this.state = 8;
if (parent._mostrarads) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent.mostCurrent._bannerad.LoadAd();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 10;
return;
case 8:
this.state = -1;
parent.mostCurrent._btnhistorial.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._btnocultar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The history list is rebuilt from _historial on every opening, so entries added since the last
// opening appear without further bookkeeping.
_fillscrollview();
if (true) break;

case 9:
this.state = 4;
parent.mostCurrent._iad.Show();
parent.mostCurrent._bannerad.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 10:
this.state = 8;
parent.mostCurrent._bannerad.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;
}
}
}
}
public static String  _btnhistorial_down() throws Exception{
_vibrar_sub();
mostCurrent._btnhistorial.setBackground(mostCurrent._bitocultar1.getObject());
return "";
}
public static String  _btnhistorial_up() throws Exception{
mostCurrent._btnhistorial.setBackground(mostCurrent._bitocultar0.getObject());
return "";
}
/**
 * An empty expression is treated as "0". Result mode makes _calcular_resultado store the
 * calculation in the history and put the value back as the new expression.
 */
public static String  _btnigual_click() throws Exception{
if ((mostCurrent._txtfuncion.getText()).equals("")) { 
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence("0"));};
_modoresultado = 1;
_calcular_resultado();
return "";
}
public static String  _btnigual_down() throws Exception{
_vibrar_sub();
mostCurrent._btnigual.setBackground(mostCurrent._bitigual1.getObject());
return "";
}
public static String  _btnigual_up() throws Exception{
mostCurrent._btnigual.setBackground(mostCurrent._bitigual.getObject());
return "";
}
/**
 * Ignored with the cursor at the start. After "=" it continues from the last result through
 * _escribirvalor.
 */
public static String  _btnmas_click() throws Exception{
if (mostCurrent._txtfuncion.getSelectionStart()!=0) { 
_escribirvalor(_posicioncursor,1,"+",mostCurrent._txtfuncion.getText());
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _btnmas_down() throws Exception{
_vibrar_sub();
mostCurrent._btnmas.setBackground(mostCurrent._bitmas1.getObject());
return "";
}
public static String  _btnmas_up() throws Exception{
mostCurrent._btnmas.setBackground(mostCurrent._bitmas.getObject());
return "";
}
/**
 * Minus is the only operator allowed in an empty expression, so a negative first number can be
 * typed.
 */
public static String  _btnmenos_click() throws Exception{
if ((mostCurrent._txtfuncion.getText()).equals("")) { 
_escribirvalor(_posicioncursor,1,"-",mostCurrent._txtfuncion.getText());
 }else {
// A minus right after × or ÷ opens a negative group
if ((mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("÷") || (mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("×")) { 
// _numchars is 2 so the cursor lands after both "(" and "-"; _parentesisabiertos counts the new
// "(" so it gets closed before evaluation.
_escribirvalor(_posicioncursor,2,"(-",mostCurrent._txtfuncion.getText());
// Example: "6×" becomes "6×(-", and after typing 2, "6×(-2" is evaluated as "6*(-2)" = −12.
_parentesisabiertos = _parentesisabiertos+1;
 }else {
_escribirvalor(_posicioncursor,1,"-",mostCurrent._txtfuncion.getText());
 };
 };
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _btnmenos_down() throws Exception{
_vibrar_sub();
mostCurrent._btnmenos.setBackground(mostCurrent._bitmenos1.getObject());
return "";
}
public static String  _btnmenos_up() throws Exception{
mostCurrent._btnmenos.setBackground(mostCurrent._bitmenos.getObject());
return "";
}
/**
 * Closes history: the cursor goes back to the end of the expression, the keypad returns, and the
 * hidden banner and history button are restored.
 */
public static String  _btnocultar_click() throws Exception{
mostCurrent._txtfuncion.RequestFocus();
mostCurrent._txtfuncion.setSelectionStart((int) (mostCurrent._sf._len(mostCurrent._txtfuncion.getText())));
mostCurrent._panelhist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelnumeral.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_mostrarads==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bannerad.setVisible(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._btnhistorial.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnocultar.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btnocultar_down() throws Exception{
_vibrar_sub();
mostCurrent._btnocultar.setBackground(mostCurrent._bitocultar1.getObject());
return "";
}
public static String  _btnocultar_up() throws Exception{
mostCurrent._btnocultar.setBackground(mostCurrent._bitocultar0.getObject());
return "";
}
public static String  _btnparentesis_click() throws Exception{
// With the cursor at the start, or right after "=", a plain "(" is written; after "=" it replaces
// the expression because _escribirvalor is still in result mode.
if (_posicioncursor!=0 && _modoresultado!=1) { 
// Chooses by the last character of the whole text, not the character before the cursor. A last
// character that is not listed, such as ".", leaves the expression unchanged.
switch (BA.switchObjectToInt(mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1),"+","-","×","÷","^","(","0","1","2","3","4","5","6","7","8","9",")")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: {
_escribirvalor(_posicioncursor,1,"(",mostCurrent._txtfuncion.getText());
_parentesisabiertos = _parentesisabiertos+1;
 break; }
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15: 
case 16: {
// After a number or ')' either open a multiplied group or close the current one
if (_parentesisabiertos==0) { 
// Example: "2" becomes "2×(" and the count goes from 0 to 1; after typing 3, a second press gives
// "2×(3)" and the count returns to 0.
_escribirvalor(_posicioncursor,2,"×(",mostCurrent._txtfuncion.getText());
_parentesisabiertos = _parentesisabiertos+1;
 }else 
{ if (_parentesisabiertos>0) { 
_escribirvalor(_posicioncursor,1,")",mostCurrent._txtfuncion.getText());
_parentesisabiertos = _parentesisabiertos-1;
 }}
;
 break; }
}
;
 }else 
{ _escribirvalor(_posicioncursor,1,"(",mostCurrent._txtfuncion.getText());
_parentesisabiertos = _parentesisabiertos+1;
_modoresultado = 0;
 };
// Evaluates unless the expression ends with an opening "(", which cannot be complete yet. In that
// case the preview is cleared instead.
if (_parentesisabiertos>=0 && (mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("(")==anywheresoftware.b4a.keywords.Common.False) { 
_modoresultado = 0;
_calcular_resultado();
 }else {
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _btnparentesis_down() throws Exception{
_vibrar_sub();
mostCurrent._btnparentesis.setBackground(mostCurrent._bitparentesis1.getObject());
return "";
}
/**
 * Wraps the whole expression in one pair of parentheses, which keeps _parentesisabiertos
 * unchanged. Example: "3+4" with the cursor at 3 becomes "(3+4)" with the cursor at 5.
 */
public static String  _btnparentesis_longclick() throws Exception{
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence("("+mostCurrent._txtfuncion.getText()+")"));
_posicioncursor = _posicioncursor+2;
mostCurrent._txtfuncion.setSelectionStart(_posicioncursor);
return "";
}
public static String  _btnparentesis_up() throws Exception{
mostCurrent._btnparentesis.setBackground(mostCurrent._bitparentesis.getObject());
return "";
}
/**
 * Same rules as ÷: ignored at the start, "ERROR" shown after ÷, × or "(", but the sign is still
 * inserted.
 */
public static String  _btnpor_click() throws Exception{
if (mostCurrent._txtfuncion.getSelectionStart()!=0) { 
if ((mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("÷") || (mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("×") || (mostCurrent._sf._right(mostCurrent._txtfuncion.getText(),1)).equals("(")) { 
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence("ERROR"));
 }else {
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
 };
_escribirvalor(_posicioncursor,1,"×",mostCurrent._txtfuncion.getText());
 };
return "";
}
public static String  _btnpor_down() throws Exception{
_vibrar_sub();
mostCurrent._btnpor.setBackground(mostCurrent._bitpor1.getObject());
return "";
}
public static String  _btnpor_up() throws Exception{
mostCurrent._btnpor.setBackground(mostCurrent._bitpor.getObject());
return "";
}
/**
 * A point in an empty expression or after "=" starts a new number "0.", with the cursor moved past
 * the "0".
 */
public static String  _btnpunto_click() throws Exception{
if ((mostCurrent._txtfuncion.getText()).equals("") || _modoresultado==1) { 
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence("0"));
_posicioncursor = 1;
// Cleared before _escribirvalor so the point goes in at the cursor instead of replacing the "0".
_modoresultado = 0;
 };
_escribirvalor(_posicioncursor,1,".",mostCurrent._txtfuncion.getText());
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _btnpunto_down() throws Exception{
_vibrar_sub();
mostCurrent._btnpunto.setBackground(mostCurrent._bitpunto1.getObject());
return "";
}
public static String  _btnpunto_up() throws Exception{
mostCurrent._btnpunto.setBackground(mostCurrent._bitpunto.getObject());
return "";
}
/**
 * Evaluates the expression shown in txtFuncion and writes the formatted value or "ERROR" into
 * txtResultado. With _modoresultado at 1 the result is also stored in the history and becomes
 * the new expression.
 */
public static String  _calcular_resultado() throws Exception{
String _expresion = "";
int _i = 0;
String _formateado = "";
// Cleared first so that a skipped branch below leaves an empty preview rather than an old value.
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
// Map the display operators to the evaluator's ones
_expresion = mostCurrent._sf._stuff(mostCurrent._txtfuncion.getText(),"*","×");
_expresion = mostCurrent._sf._stuff(_expresion,"/","÷");
// Close any parentheses still open before evaluating
if (_parentesisabiertos>0) { 
{
// Only the copy passed to the evaluator gets the extra parentheses; the displayed text keeps them
// open. Example: "2×(3+4" with _parentesisabiertos 1 is evaluated as "2*(3+4)".
final int step6 = 1;
final int limit6 = _parentesisabiertos;
_i = (int) (1) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_expresion = _expresion+")";
 }
};
 };
// The evaluator reports failure through its error flag rather than by throwing, so the flag is
// checked before the value is used.
_resultado = _eval.Evaluate(_expresion);
if (_eval.getErrorFlag()) { 
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence("ERROR"));
 }else {
if (BA.ObjectToString("x").equals("x") || _resultado>9999999999.) { 
// Formats with at least one integer digit, between one and nine fractional digits, and digit
// grouping. Example: 2/3 shows as 0.666666667.
_formateado = anywheresoftware.b4a.keywords.Common.NumberFormat2(_resultado,1,9,1,anywheresoftware.b4a.keywords.Common.True);
// Formatted text longer than 20 characters, such as 10^15 with its group separators and ".0", is
// shown as the plain number instead.
if (mostCurrent._sf._len(_formateado)>20) { 
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(_resultado));
 }else {
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(_formateado));
 };
 };
 };
// On "=" store the calculation in the history and continue from the result
if (_modoresultado==1 && (mostCurrent._txtresultado.getText()).equals("ERROR")==anywheresoftware.b4a.keywords.Common.False) { 
// The history stores the expression text as shown, so a group left open is stored without its
// closing ")", together with the formatted result.
mostCurrent._historial.Add(mostCurrent._txtfuncion.getText()+";"+mostCurrent._txtresultado.getText());
// The raw value becomes the new expression, and result mode stays 1, so the next key either
// continues from it or starts over.
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(_resultado));
// A number has no open group.
_parentesisabiertos = 0;
_posicioncursor = (int) (mostCurrent._sf._len(mostCurrent._txtfuncion.getText()));
mostCurrent._txtfuncion.RequestFocus();
mostCurrent._txtfuncion.setSelectionStart(_posicioncursor);
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
 }else {
// Without "=", or after an error, result mode ends and the cursor moves to the end of the
// expression. Every evaluation therefore leaves the cursor at the end, even after a key inserted
// in the middle.
_modoresultado = 0;
_posicioncursor = (int) (mostCurrent._sf._len(mostCurrent._txtfuncion.getText()));
mostCurrent._txtfuncion.RequestFocus();
mostCurrent._txtfuncion.setSelectionStart(_posicioncursor);
 };
return "";
}
/**
 * Rebuilds the history list from _historial: one black row panel per entry, holding a multi-line
 * expression label and a right-aligned result label. Rows are stacked with 2dip gaps, and the
 * inner panel height is set to fit them. Every row view raises "View" events, handled by
 * _view_click.
 */
public static String  _fillscrollview() throws Exception{
int _d_top = 0;
anywheresoftware.b4a.objects.PanelWrapper _prinpanel = null;
String[] _item = null;
anywheresoftware.b4a.objects.PanelWrapper _panelfila = null;
int _w = 0;
int _h = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblexpresion = null;
anywheresoftware.b4a.objects.LabelWrapper _lblresultado = null;
int _i = 0;
_d_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_prinpanel = mostCurrent._scrollhist.getPanel();
// Removing the old rows first lets this run on every opening without duplicating entries.
_prinpanel.RemoveAllViews();
_prinpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Newest entries first
{
final int step10 = -1;
final int limit10 = (int) (0);
_i = (int) (mostCurrent._historial.getSize()-1) ;
for (;_i >= limit10 ;_i = _i + step10 ) {
// Splits "expression;result" at ";". The expression cannot contain ";" because no key writes one.
_item = anywheresoftware.b4a.keywords.Common.Regex.Split(";",BA.ObjectToString(mostCurrent._historial.Get(_i)));
_panelfila = new anywheresoftware.b4a.objects.PanelWrapper();
_panelfila.Initialize(mostCurrent.activityBA,"View");
// Tags are the entry index followed by a digit: 0 for the row panel, 1 for the expression label
// and 2 for the result label. Example: entry 12 gives tags "120", "121" and "122".
_panelfila.setTag(_i+"0");
_w = mostCurrent._scrollhist.getWidth();
// One 20dip line per 33 characters of the expression plus room for the result
_h = (int) ((anywheresoftware.b4a.keywords.Common.Floor(mostCurrent._sf._len(_item[(int) (0)])/(double)33)+1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// Example: a 40-character expression gives (Floor(40 / 33) + 1) × 20dip + 35dip = 75dip.
_prinpanel.AddView((android.view.View)(_panelfila.getObject()),(int) (0),_d_top,_w,_h);
_panelfila.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblresultado = new anywheresoftware.b4a.objects.LabelWrapper();
_lblexpresion = new anywheresoftware.b4a.objects.LabelWrapper();
_lblexpresion.Initialize(mostCurrent.activityBA,"View");
// The expression label takes the row height minus the 35dip kept for the result.
_panelfila.AddView((android.view.View)(_lblexpresion.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))));
_lblexpresion.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblexpresion.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblexpresion.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(16/(double)mostCurrent._access.GetUserFontScale())));
_lblexpresion.setTag(_i+"1");
_lblexpresion.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lblresultado.Initialize(mostCurrent.activityBA,"View");
// The result label sits in the last 30dip of the row and is 35dip tall, so its bottom extends 5dip
// past the row.
_panelfila.AddView((android.view.View)(_lblresultado.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_lblresultado.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lblresultado.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lblresultado.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(24/(double)mostCurrent._access.GetUserFontScale())));
_lblresultado.setTag(_i+"2");
_lblexpresion.setText(BA.ObjectToCharSequence(_item[0]+" ="));
_lblresultado.setText(BA.ObjectToCharSequence(_item[1]));
// The next row starts 2dip below this one.
_d_top = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+(_d_top+_h));
 }
};
// Setting the inner panel's height lets the scroll view scroll over exactly the rows added.
_prinpanel.setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))+_d_top));
return "";
}
/**
 * Inserts a digit string at the field's current selection, then evaluates the result. _numchars is
 * how many characters the cursor advances.
 */
public static String  _ingresarvalor(String _valor,int _numchars) throws Exception{
// Reads the cursor from the field itself, so a position the user tapped is honoured.
_posicioncursor = mostCurrent._txtfuncion.getSelectionStart();
if (mostCurrent._sf._len(mostCurrent._txtfuncion.getText())>0) { 
// The ")" check runs only when the cursor is past the second character.
if (mostCurrent._txtfuncion.getSelectionStart()>1) { 
// A digit right after ')' is inserted as a multiplication
if ((mostCurrent._sf._mid(mostCurrent._txtfuncion.getText(),_posicioncursor-1,1)).equals(")")) { 
// Example: "(2+3)" with the cursor at 5 and key 4 becomes "(2+3)×4" with the cursor at 7, and
// evaluates to 20.
_escribirvalor(_posicioncursor,_numchars+1,"×"+_valor,mostCurrent._txtfuncion.getText());
 }else {
_escribirvalor(_posicioncursor,_numchars,_valor,mostCurrent._txtfuncion.getText());
 };
 }else {
_escribirvalor(_posicioncursor,_numchars,_valor,mostCurrent._txtfuncion.getText());
 };
 }else {
_escribirvalor(_posicioncursor,_numchars,_valor,mostCurrent._txtfuncion.getText());
 };
// A negative count means more ")" than "(", and evaluation is skipped.
if (_parentesisabiertos>=0) { 
_calcular_resultado();};
return "";
}
/**
 * Writes _valor into the expression. Outside result mode it inserts at _pos and moves the cursor
 * _numchars to the right. In result mode it either continues from _resultado or replaces the
 * expression. Both paths end with result mode cleared.
 */
public static String  _escribirvalor(int _pos,int _numchars,String _valor,String _textocambiado) throws Exception{
if (_modoresultado==0) { 
// Insert the value at the cursor position
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(mostCurrent._sf._left(_textocambiado,_pos)+_valor+mostCurrent._sf._right(_textocambiado,mostCurrent._sf._len(_textocambiado)-_pos)));
_posicioncursor = (int) (_pos+_numchars);
mostCurrent._txtfuncion.setSelectionStart(_posicioncursor);
 }else 
{ // After "=", an operator continues from the last result, anything else starts over
// Only the five single operators continue from the last value. Example: result 7 followed by +
// gives the value followed by "+", with the cursor at the end.
if (_modoresultado==1 && ((_valor).equals("+") || (_valor).equals("-") || (_valor).equals("÷") || (_valor).equals("×") || (_valor).equals("^"))) { 
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(BA.NumberToString(_resultado)+_valor));
_posicioncursor = (int) (mostCurrent._sf._len(mostCurrent._txtfuncion.getText()));
mostCurrent._txtfuncion.setSelectionStart(_posicioncursor);
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
_modoresultado = 0;
 }else {
// Digits, "(" and "(-" replace the old expression entirely.
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(_valor));
_posicioncursor = (int) (mostCurrent._sf._len(mostCurrent._txtfuncion.getText()));
mostCurrent._txtfuncion.setSelectionStart(_posicioncursor);
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(""));
_modoresultado = 0;
 }};
return "";
}
/**
 * Asks for a rating unless the first field of the rating file's first line is "1". Choosing Rate
 * writes "1", so the prompt never returns; any other answer writes "0", so it is asked again on
 * the next exit.
 */
public static String  _rateme() throws Exception{
anywheresoftware.b4a.objects.collections.List _lineas = null;
String[] _res = null;
int _resp = 0;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
// Reads the copy made in _activity_create, and only its first line is used.
_lineas = anywheresoftware.b4a.keywords.Common.File.ReadList(_directorio,_archivorate);
_linearesultado = BA.ObjectToString(_lineas.Get(0));
_res = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_linearesultado);
// Keep asking for a rating until the stored flag is "1"
if ((_res[0]).equals("1")==false) { 
// The empty third label leaves only "Rate" and "Cancel" as buttons.
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("If you like this app and think it is useful then please Rate it to support us."),BA.ObjectToCharSequence("Like this App?"),"Rate","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"estrella.png").getObject()),mostCurrent.activityBA);
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linearesultado = "1";
// Opening without append replaces the file's content with the single new line.
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_directorio,_archivorate,anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.WriteLine(_linearesultado);
_tw.Close();
// Opens a browser at the given address.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id=com.pelnolia.golden.dragon.calculator"));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Thanks for rating this app"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_linearesultado = "0";
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_directorio,_archivorate,anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.WriteLine(_linearesultado);
_tw.Close();
 };
 };
return "";
}
/**
 * Adds the banner as a 17%x strip at the bottom of the main panel. With ads on, it loads the
 * banner and keeps it hidden until history opens, then initializes, loads and shows the
 * interstitial at start.
 */
public static String  _rutina_inicializar_ads() throws Exception{
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._panelprincipal.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
if (_mostrarads==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bannerad.LoadAd();};
if (_mostrarads==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bannerad.setVisible(anywheresoftware.b4a.keywords.Common.False);};
if (_mostrarads==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iad.Initialize(mostCurrent.activityBA,"IAd","YOUR_INTERSTITIAL_AD_UNIT_ID");};
if (_mostrarads==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iad.LoadAd();};
if (_mostrarads==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iad.Show();};
return "";
}
/**
 * Sleep(0) lets the tap finish first, then the keyboard is hidden, and after one more yield the
 * tapped cursor position is read into _posicioncursor so the next key is inserted there.
 */
public static void  _txtfuncion_click() throws Exception{
ResumableSub_txtFuncion_Click rsub = new ResumableSub_txtFuncion_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for a tap on the expression field: case 0 yields, case 1 hides the keyboard and
 * yields again, and case 2 takes focus and reads the tapped cursor position. parent is null, and
 * only static members are used through it.
 */
public static class ResumableSub_txtFuncion_Click extends BA.ResumableSub {
public ResumableSub_txtFuncion_Click(com.pelnolia.golden.dragon.calculator.main parent) {
this.parent = parent;
}
com.pelnolia.golden.dragon.calculator.main parent;
anywheresoftware.b4a.phone.Phone _phone = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
_phone = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
// Hides any soft keyboard that the tap brought up, since all input comes from the keypad.
_phone.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 2;
return;
case 2:
this.state = -1;
parent.mostCurrent._txtfuncion.RequestFocus();
// Read only after the yields, once the tap has finished moving the selection.
parent._posicioncursor = parent.mostCurrent._txtfuncion.getSelectionStart();
if (true) break;
}
}
}
}
/**
 * Runs on any focus change, whether focus was gained or lost, and hides the keyboard after one
 * yield; the flag is not used.
 */
public static void  _txtfuncion_focuschanged(boolean _hasfocus) throws Exception{
ResumableSub_txtFuncion_FocusChanged rsub = new ResumableSub_txtFuncion_FocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
public static class ResumableSub_txtFuncion_FocusChanged extends BA.ResumableSub {
public ResumableSub_txtFuncion_FocusChanged(com.pelnolia.golden.dragon.calculator.main parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
com.pelnolia.golden.dragon.calculator.main parent;
boolean _hasfocus;
anywheresoftware.b4a.phone.Phone _phone = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
_phone = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
_phone.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 2;
return;
case 2:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * A long press runs the same sequence as a tap: yield, hide the keyboard, yield, then read the
 * cursor position.
 */
public static void  _txtfuncion_longclick() throws Exception{
ResumableSub_txtFuncion_LongClick rsub = new ResumableSub_txtFuncion_LongClick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_txtFuncion_LongClick extends BA.ResumableSub {
public ResumableSub_txtFuncion_LongClick(com.pelnolia.golden.dragon.calculator.main parent) {
this.parent = parent;
}
com.pelnolia.golden.dragon.calculator.main parent;
anywheresoftware.b4a.phone.Phone _phone = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
_phone = new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
_phone.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 2;
return;
case 2:
this.state = -1;
parent.mostCurrent._txtfuncion.RequestFocus();
parent._posicioncursor = parent.mostCurrent._txtfuncion.getSelectionStart();
if (true) break;
}
}
}
}
/**
 * Runs on every text change, including changes made by the code, and resizes the expression font
 * to the new length.
 */
public static void  _txtfuncion_textchanged(String _old,String _new) throws Exception{
ResumableSub_txtFuncion_TextChanged rsub = new ResumableSub_txtFuncion_TextChanged(null,_old,_new);
rsub.resume(processBA, null);
}
public static class ResumableSub_txtFuncion_TextChanged extends BA.ResumableSub {
public ResumableSub_txtFuncion_TextChanged(com.pelnolia.golden.dragon.calculator.main parent,String _old,String _new) {
this.parent = parent;
this._old = _old;
this._new = _new;
}
com.pelnolia.golden.dragon.calculator.main parent;
String _old;
String _new;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
// Multi-line is set again on every change so long expressions wrap instead of scrolling.
parent.mostCurrent._txtfuncion.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
// Shrink the font as the expression gets longer
this.state = 10;
// Length bands: up to 18 characters use size 28, 19 to 23 use 22, 24 to 29 use 18, and anything
// longer also uses 18. Each size is divided by the user font scale.
if (parent.mostCurrent._sf._len(_new)<=18) { 
this.state = 3;
}else 
{ if (parent.mostCurrent._sf._len(_new)>18 && parent.mostCurrent._sf._len(_new)<=23) { 
this.state = 5;
}else 
{ if (parent.mostCurrent._sf._len(_new)>23 && parent.mostCurrent._sf._len(_new)<=29) { 
this.state = 7;
}else {
this.state = 9;
}}}
if (true) break;

case 3:
this.state = 10;
parent.mostCurrent._txtfuncion.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(28/(double)parent.mostCurrent._access.GetUserFontScale())));
 if (true) break;

case 5:
this.state = 10;
parent.mostCurrent._txtfuncion.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(22/(double)parent.mostCurrent._access.GetUserFontScale())));
 if (true) break;

case 7:
this.state = 10;
parent.mostCurrent._txtfuncion.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(18/(double)parent.mostCurrent._access.GetUserFontScale())));
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._txtfuncion.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Floor(18/(double)parent.mostCurrent._access.GetUserFontScale())));
 if (true) break;

case 10:
this.state = -1;
// The final yield only ends the sub after the change has been drawn.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 11;
return;
case 11:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * A 30 ms vibration as touch feedback for every key down.
 */
public static String  _vibrar_sub() throws Exception{
mostCurrent._vibrate.Vibrate(processBA,30);
return "";
}
/**
 * Handles a tap on any history row or label. It loads that entry's expression and result back into
 * the fields, recomputes the open-group count, moves the cursor to the end, and returns to the
 * keypad view.
 */
public static String  _view_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
int _i = 0;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tags are the history row followed by one digit for the panel or label
_row = (int) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_view.getTag())/(double)10));
// Example: tag "31" gives row Floor(31 / 10) = 3 and kind 31 − 30 = 1, the expression label. All
// three kinds restore the same entry.
switch ((int) (BA.ObjectToNumber(_view.getTag())-_row*10)) {
case 0: 
case 1: 
case 2: {
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._historial.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Only the entry whose index equals the decoded row is restored. A row beyond the list changes
// nothing.
if (_i==_row) { 
mostCurrent._txtfuncion.setText(BA.ObjectToCharSequence(mostCurrent._sf._splitgetword(BA.ObjectToString(mostCurrent._historial.Get(_i)),";",0)));
mostCurrent._txtresultado.setText(BA.ObjectToCharSequence(mostCurrent._sf._splitgetword(BA.ObjectToString(mostCurrent._historial.Get(_i)),";",1)));
// The open-group count follows the restored expression: its "(" less its ")".
_parentesisabiertos = (int) (mostCurrent._sf._len(mostCurrent._sf._stuff(mostCurrent._txtfuncion.getText(),"",")"))-mostCurrent._sf._len(mostCurrent._sf._stuff(mostCurrent._txtfuncion.getText(),"","(")));
_modoresultado = 0;
mostCurrent._txtfuncion.RequestFocus();
mostCurrent._txtfuncion.setSelectionStart((int) (mostCurrent._sf._len(mostCurrent._txtfuncion.getText())));
_posicioncursor = (int) (mostCurrent._sf._len(mostCurrent._txtfuncion.getText()));
mostCurrent._panelhist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelnumeral.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhistorial.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnocultar.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_mostrarads==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._bannerad.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 };
 }
};
 break; }
}
;
return "";
}
}
