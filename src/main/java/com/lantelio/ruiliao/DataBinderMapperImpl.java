/*
 * Maps Android layout resource ids and root-view tag strings to data-binding classes for 65
 * layouts, and maps them back again. getDataBinder turns a layout id into a small local number
 * through a sparse table that is filled once when the class loads. It then checks the root view's
 * tag against the single string expected for that layout, and either builds the matching binding
 * or throws. getLayoutId goes the other way, from a tag string to the layout id, through a map
 * that a nested holder class builds on first use. convertBrIdToString resolves variable ids
 * through a one-entry table, and collectDependencies returns four further mappers from other
 * packages, built anew on each call.
 */
package com.lantelio.ruiliao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantelio.ruiliao.databinding.ActivityRaDeviceDialBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaDeviceDialDetailBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaDeviceSportModelBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaMainTabBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaMyBraceletBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaReportWebviewBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaRunBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaRunDetailBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaRuningBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaRuningMapBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaSkipBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaSkipDetailBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaSkipDownloadBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaSkipingBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaSportModelBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaTrainContentBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaTrainDetailBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaTrainDownloadBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaTrainingBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaWalkBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaWalkDetailBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaWalkingBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaWalkingMapBindingImpl;
import com.lantelio.ruiliao.databinding.ActivityRaWebviewBindingImpl;
import com.lantelio.ruiliao.databinding.ActivitySplashAdBindingImpl;
import com.lantelio.ruiliao.databinding.ActivitySplashBindingImpl;
import com.lantelio.ruiliao.databinding.DialogConfirmBindingImpl;
import com.lantelio.ruiliao.databinding.DialogLanguageBindingImpl;
import com.lantelio.ruiliao.databinding.DialogMyWalkRecordBindingImpl;
import com.lantelio.ruiliao.databinding.DialogRaContinueSportBindingImpl;
import com.lantelio.ruiliao.databinding.DialogRaDeviceAlisaBindingImpl;
import com.lantelio.ruiliao.databinding.DialogRaFirmwareUpgradeBindingImpl;
import com.lantelio.ruiliao.databinding.DialogRaModifyDeviceAlisaBindingImpl;
import com.lantelio.ruiliao.databinding.DialogRaModifySkipNumberBindingImpl;
import com.lantelio.ruiliao.databinding.DialogRaPermissionBindingImpl;
import com.lantelio.ruiliao.databinding.DialogRaScanDeviceBindingImpl;
import com.lantelio.ruiliao.databinding.DialogShareBindingImpl;
import com.lantelio.ruiliao.databinding.DialogSkipStartBindingImpl;
import com.lantelio.ruiliao.databinding.DialogTimeShortReminderBindingImpl;
import com.lantelio.ruiliao.databinding.FragmentRaDeviceBindingImpl;
import com.lantelio.ruiliao.databinding.ItemDeviceBindingImpl;
import com.lantelio.ruiliao.databinding.ItemDeviceDialAllBindingImpl;
import com.lantelio.ruiliao.databinding.ItemDeviceDialMineBindingImpl;
import com.lantelio.ruiliao.databinding.ItemDeviceHaveBindingImpl;
import com.lantelio.ruiliao.databinding.ItemDeviceScanBindingImpl;
import com.lantelio.ruiliao.databinding.ItemDeviceSportModelSelBindingImpl;
import com.lantelio.ruiliao.databinding.ItemDeviceSportModelUnSelBindingImpl;
import com.lantelio.ruiliao.databinding.ItemHomeBindingImpl;
import com.lantelio.ruiliao.databinding.ItemSkipRecordBindingImpl;
import com.lantelio.ruiliao.databinding.ItemSkipRecordHeaderBindingImpl;
import com.lantelio.ruiliao.databinding.ItemSkipTypeChooseBindingImpl;
import com.lantelio.ruiliao.databinding.ItemSpeedPerKmBindingImpl;
import com.lantelio.ruiliao.databinding.ItemSportModelSelBindingImpl;
import com.lantelio.ruiliao.databinding.ItemSportModelUnSelBindingImpl;
import com.lantelio.ruiliao.databinding.ItemStepsPerKmBindingImpl;
import com.lantelio.ruiliao.databinding.ItemTrainContentDetailBindingImpl;
import com.lantelio.ruiliao.databinding.ItemTrainContentStepBindingImpl;
import com.lantelio.ruiliao.databinding.ItemTrainContentStepHeaderBindingImpl;
import com.lantelio.ruiliao.databinding.ItemTrainProgressBindingImpl;
import com.lantelio.ruiliao.databinding.ItemWalkRecordBindingImpl;
import com.lantelio.ruiliao.databinding.ItemWalkRecordHeaderBindingImpl;
import com.lantelio.ruiliao.databinding.ViewRaDeviceBindingImpl;
import com.lantelio.ruiliao.databinding.ViewRaDeviceSettingBindingImpl;
import com.lantelio.ruiliao.databinding.ViewRaRunBindingImpl;
import com.lantelio.ruiliao.databinding.ViewRaWalkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and no instance state, so every instance behaves the same. The
 * tables are written only inside their static initializers, and the overriding methods only read
 * them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 65 with no gaps, and none is 0. Zero stays free because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not one of
   * ours". A new layout takes the next number, 66. It then needs a put in the static block below,
   * a case in the switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYRADEVICEDIAL = 1;

  /**
   * Each number serves only as a switch label after the lookup, so only uniqueness and positivity
   * matter. Two constants with the same value would not compile, because they would become
   * duplicate case labels.
   */
  private static final int LAYOUT_ACTIVITYRADEVICEDIALDETAIL = 2;

  private static final int LAYOUT_ACTIVITYRADEVICESPORTMODEL = 3;

  private static final int LAYOUT_ACTIVITYRAMAINTAB = 4;

  private static final int LAYOUT_ACTIVITYRAMYBRACELET = 5;

  private static final int LAYOUT_ACTIVITYRAREPORTWEBVIEW = 6;

  private static final int LAYOUT_ACTIVITYRARUN = 7;

  private static final int LAYOUT_ACTIVITYRARUNDETAIL = 8;

  private static final int LAYOUT_ACTIVITYRARUNING = 9;

  private static final int LAYOUT_ACTIVITYRARUNINGMAP = 10;

  private static final int LAYOUT_ACTIVITYRASKIP = 11;

  private static final int LAYOUT_ACTIVITYRASKIPDETAIL = 12;

  private static final int LAYOUT_ACTIVITYRASKIPDOWNLOAD = 13;

  private static final int LAYOUT_ACTIVITYRASKIPING = 14;

  private static final int LAYOUT_ACTIVITYRASPORTMODEL = 15;

  private static final int LAYOUT_ACTIVITYRATRAINCONTENT = 16;

  private static final int LAYOUT_ACTIVITYRATRAINDETAIL = 17;

  private static final int LAYOUT_ACTIVITYRATRAINDOWNLOAD = 18;

  private static final int LAYOUT_ACTIVITYRATRAINING = 19;

  private static final int LAYOUT_ACTIVITYRAWALK = 20;

  private static final int LAYOUT_ACTIVITYRAWALKDETAIL = 21;

  private static final int LAYOUT_ACTIVITYRAWALKING = 22;

  private static final int LAYOUT_ACTIVITYRAWALKINGMAP = 23;

  private static final int LAYOUT_ACTIVITYRAWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 26;

  /**
   * The numbers follow the alphabetical order of the layout names: the activity layouts first,
   * then the dialog, fragment, item and view layouts. No code depends on that order, only on each
   * number being distinct.
   */
  private static final int LAYOUT_DIALOGCONFIRM = 27;

  private static final int LAYOUT_DIALOGLANGUAGE = 28;

  private static final int LAYOUT_DIALOGMYWALKRECORD = 29;

  private static final int LAYOUT_DIALOGRACONTINUESPORT = 30;

  private static final int LAYOUT_DIALOGRADEVICEALISA = 31;

  private static final int LAYOUT_DIALOGRAFIRMWAREUPGRADE = 32;

  private static final int LAYOUT_DIALOGRAMODIFYDEVICEALISA = 33;

  private static final int LAYOUT_DIALOGRAMODIFYSKIPNUMBER = 34;

  private static final int LAYOUT_DIALOGRAPERMISSION = 35;

  private static final int LAYOUT_DIALOGRASCANDEVICE = 36;

  private static final int LAYOUT_DIALOGSHARE = 37;

  private static final int LAYOUT_DIALOGSKIPSTART = 38;

  private static final int LAYOUT_DIALOGTIMESHORTREMINDER = 39;

  private static final int LAYOUT_FRAGMENTRADEVICE = 40;

  private static final int LAYOUT_ITEMDEVICE = 41;

  private static final int LAYOUT_ITEMDEVICEDIALALL = 42;

  private static final int LAYOUT_ITEMDEVICEDIALMINE = 43;

  private static final int LAYOUT_ITEMDEVICEHAVE = 44;

  private static final int LAYOUT_ITEMDEVICESCAN = 45;

  private static final int LAYOUT_ITEMDEVICESPORTMODELSEL = 46;

  private static final int LAYOUT_ITEMDEVICESPORTMODELUNSEL = 47;

  private static final int LAYOUT_ITEMHOME = 48;

  private static final int LAYOUT_ITEMSKIPRECORD = 49;

  private static final int LAYOUT_ITEMSKIPRECORDHEADER = 50;

  private static final int LAYOUT_ITEMSKIPTYPECHOOSE = 51;

  private static final int LAYOUT_ITEMSPEEDPERKM = 52;

  private static final int LAYOUT_ITEMSPORTMODELSEL = 53;

  private static final int LAYOUT_ITEMSPORTMODELUNSEL = 54;

  private static final int LAYOUT_ITEMSTEPSPERKM = 55;

  private static final int LAYOUT_ITEMTRAINCONTENTDETAIL = 56;

  private static final int LAYOUT_ITEMTRAINCONTENTSTEP = 57;

  private static final int LAYOUT_ITEMTRAINCONTENTSTEPHEADER = 58;

  private static final int LAYOUT_ITEMTRAINPROGRESS = 59;

  private static final int LAYOUT_ITEMWALKRECORD = 60;

  private static final int LAYOUT_ITEMWALKRECORDHEADER = 61;

  private static final int LAYOUT_VIEWRADEVICE = 62;

  private static final int LAYOUT_VIEWRADEVICESETTING = 63;

  private static final int LAYOUT_VIEWRARUN = 64;

  /**
   * The highest number is 65, and it equals the entry count. The same count is the initial
   * capacity of the SparseIntArray and of the tag map. Adding more layouts still works, because
   * both containers grow, at the cost of one resize.
   */
  private static final int LAYOUT_VIEWRAWALK = 65;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. A capacity of 65
   * matches the 65 puts in the static block, so the backing arrays do not grow during class
   * initialisation. SparseIntArray keeps its keys sorted and finds them by binary search, so a
   * lookup among 65 keys takes about 6 comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Filled once during class initialisation, which finishes before any instance exists, so
    // getDataBinder never sees a half-filled table. Example: after this put, a get on
    // R.layout.activity_ra_device_dial returns 1, which selects the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_device_dial, LAYOUT_ACTIVITYRADEVICEDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_device_dial_detail, LAYOUT_ACTIVITYRADEVICEDIALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_device_sport_model, LAYOUT_ACTIVITYRADEVICESPORTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_main_tab, LAYOUT_ACTIVITYRAMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_my_bracelet, LAYOUT_ACTIVITYRAMYBRACELET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_report_webview, LAYOUT_ACTIVITYRAREPORTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_run, LAYOUT_ACTIVITYRARUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_run_detail, LAYOUT_ACTIVITYRARUNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_runing, LAYOUT_ACTIVITYRARUNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_runing_map, LAYOUT_ACTIVITYRARUNINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_skip, LAYOUT_ACTIVITYRASKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_skip_detail, LAYOUT_ACTIVITYRASKIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_skip_download, LAYOUT_ACTIVITYRASKIPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_skiping, LAYOUT_ACTIVITYRASKIPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_sport_model, LAYOUT_ACTIVITYRASPORTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_train_content, LAYOUT_ACTIVITYRATRAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_train_detail, LAYOUT_ACTIVITYRATRAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_train_download, LAYOUT_ACTIVITYRATRAINDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_training, LAYOUT_ACTIVITYRATRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_walk, LAYOUT_ACTIVITYRAWALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_walk_detail, LAYOUT_ACTIVITYRAWALKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_walking, LAYOUT_ACTIVITYRAWALKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_walking_map, LAYOUT_ACTIVITYRAWALKINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_ra_webview, LAYOUT_ACTIVITYRAWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_my_walk_record, LAYOUT_DIALOGMYWALKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_ra_continue_sport, LAYOUT_DIALOGRACONTINUESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_ra_device_alisa, LAYOUT_DIALOGRADEVICEALISA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_ra_firmware_upgrade, LAYOUT_DIALOGRAFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_ra_modify_device_alisa, LAYOUT_DIALOGRAMODIFYDEVICEALISA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_ra_modify_skip_number, LAYOUT_DIALOGRAMODIFYSKIPNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_ra_permission, LAYOUT_DIALOGRAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_ra_scan_device, LAYOUT_DIALOGRASCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_skip_start, LAYOUT_DIALOGSKIPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.dialog_time_short_reminder, LAYOUT_DIALOGTIMESHORTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.fragment_ra_device, LAYOUT_FRAGMENTRADEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_device_dial_all, LAYOUT_ITEMDEVICEDIALALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_device_dial_mine, LAYOUT_ITEMDEVICEDIALMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_device_have, LAYOUT_ITEMDEVICEHAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_device_scan, LAYOUT_ITEMDEVICESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_device_sport_model_sel, LAYOUT_ITEMDEVICESPORTMODELSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_device_sport_model_un_sel, LAYOUT_ITEMDEVICESPORTMODELUNSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_skip_record, LAYOUT_ITEMSKIPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_skip_record_header, LAYOUT_ITEMSKIPRECORDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_skip_type_choose, LAYOUT_ITEMSKIPTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_speed_per_km, LAYOUT_ITEMSPEEDPERKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_sport_model_sel, LAYOUT_ITEMSPORTMODELSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_sport_model_un_sel, LAYOUT_ITEMSPORTMODELUNSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_steps_per_km, LAYOUT_ITEMSTEPSPERKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_train_content_detail, LAYOUT_ITEMTRAINCONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_train_content_step, LAYOUT_ITEMTRAINCONTENTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_train_content_step_header, LAYOUT_ITEMTRAINCONTENTSTEPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_train_progress, LAYOUT_ITEMTRAINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_walk_record, LAYOUT_ITEMWALKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.item_walk_record_header, LAYOUT_ITEMWALKRECORDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.view_ra_device, LAYOUT_VIEWRADEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.view_ra_device_setting, LAYOUT_VIEWRADEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.view_ra_run, LAYOUT_VIEWRARUN);
    // Last of the 65 puts; view_ra_walk maps to 65. If a put is removed while its case stays, that
    // case becomes unreachable. The lookup would then return 0 for that layout, and getDataBinder
    // would return null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lantelio.ruiliao.R.layout.view_ra_walk, LAYOUT_VIEWRAWALK);
  }

  /**
   * Resolves the binding for one root view in three steps: translate layoutId to a local number,
   * require a non-null tag on the view, then let the case for that number compare the tag with its
   * expected string and construct the binding. The result is one of four outcomes: a new binding
   * on a match, null for a layout unknown here, RuntimeException for an untagged view, or
   * IllegalArgumentException for a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put in the static block, including ids of layouts
    // from other modules. The variable therefore holds either 0 or a number from 1 to 65.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. For 0 the method skips the tag check and
    // returns null, so an unknown layout paired with an untagged view does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case below. It is read only after the layout is
      // known to belong to this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported before any case runs, with a message that does not name the
        // layout. A tag that is present but wrong reaches its case instead, and gets a message
        // naming both the layout and the tag received.
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can produce, 1 through 65, has a case, and every case either
      // returns or throws. No case falls through into the next, and the switch never finishes
      // normally for a positive number.
      switch(localizedLayoutId) {
        // Trace for R.layout.activity_ra_device_dial: the lookup gives 1 and this case runs. A
        // view tagged "layout/activity_ra_device_dial_0" yields a new
        // ActivityRaDeviceDialBindingImpl built from the component and the view. Any other tag
        // falls through to the throw two lines below.
        case  LAYOUT_ACTIVITYRADEVICEDIAL: {
          // The literal sits on the left of equals, so a tag of another type, such as an Integer,
          // simply compares unequal and causes no cast failure. The match must be exact, including
          // letter case and the trailing _0.
          if ("layout/activity_ra_device_dial_0".equals(tag)) {
            // A fresh binding is created on every successful call and nothing is cached. Two calls
            // with the same view therefore produce two distinct binding objects.
            return new ActivityRaDeviceDialBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, makes a wrong tag on a known layout an
          // error instead of a miss. The message appends the received tag through string
          // concatenation, which uses the tag's toString.
          throw new IllegalArgumentException("The tag for activity_ra_device_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADEVICEDIALDETAIL: {
          if ("layout/activity_ra_device_dial_detail_0".equals(tag)) {
            return new ActivityRaDeviceDialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_device_dial_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADEVICESPORTMODEL: {
          if ("layout/activity_ra_device_sport_model_0".equals(tag)) {
            return new ActivityRaDeviceSportModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_device_sport_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAMAINTAB: {
          if ("layout/activity_ra_main_tab_0".equals(tag)) {
            return new ActivityRaMainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_main_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAMYBRACELET: {
          if ("layout/activity_ra_my_bracelet_0".equals(tag)) {
            return new ActivityRaMyBraceletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_my_bracelet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAREPORTWEBVIEW: {
          if ("layout/activity_ra_report_webview_0".equals(tag)) {
            return new ActivityRaReportWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_report_webview is invalid. Received: " + tag);
        }
        // Tags of related layouts such as activity_ra_run and activity_ra_run_detail share a long
        // prefix, but equals compares the whole string. A view tagged
        // "layout/activity_ra_run_detail_0" that arrives with this layout id is therefore rejected
        // with IllegalArgumentException and not bound with ActivityRaRunBindingImpl.
        case  LAYOUT_ACTIVITYRARUN: {
          if ("layout/activity_ra_run_0".equals(tag)) {
            return new ActivityRaRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_run is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRARUNDETAIL: {
          if ("layout/activity_ra_run_detail_0".equals(tag)) {
            return new ActivityRaRunDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_run_detail is invalid. Received: " + tag);
        }
        // activity_ra_runing has its own number, 9, separate from activity_ra_run at 7. A view
        // tagged "layout/activity_ra_run_0" that arrives with the activity_ra_runing layout id
        // throws in this case.
        case  LAYOUT_ACTIVITYRARUNING: {
          if ("layout/activity_ra_runing_0".equals(tag)) {
            return new ActivityRaRuningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_runing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRARUNINGMAP: {
          if ("layout/activity_ra_runing_map_0".equals(tag)) {
            return new ActivityRaRuningMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_runing_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRASKIP: {
          if ("layout/activity_ra_skip_0".equals(tag)) {
            return new ActivityRaSkipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_skip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRASKIPDETAIL: {
          if ("layout/activity_ra_skip_detail_0".equals(tag)) {
            return new ActivityRaSkipDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_skip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRASKIPDOWNLOAD: {
          if ("layout/activity_ra_skip_download_0".equals(tag)) {
            return new ActivityRaSkipDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_skip_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRASKIPING: {
          if ("layout/activity_ra_skiping_0".equals(tag)) {
            return new ActivityRaSkipingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_skiping is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRASPORTMODEL: {
          if ("layout/activity_ra_sport_model_0".equals(tag)) {
            return new ActivityRaSportModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_sport_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATRAINCONTENT: {
          if ("layout/activity_ra_train_content_0".equals(tag)) {
            return new ActivityRaTrainContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_train_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATRAINDETAIL: {
          if ("layout/activity_ra_train_detail_0".equals(tag)) {
            return new ActivityRaTrainDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_train_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATRAINDOWNLOAD: {
          if ("layout/activity_ra_train_download_0".equals(tag)) {
            return new ActivityRaTrainDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_train_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATRAINING: {
          if ("layout/activity_ra_training_0".equals(tag)) {
            return new ActivityRaTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAWALK: {
          if ("layout/activity_ra_walk_0".equals(tag)) {
            return new ActivityRaWalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_walk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAWALKDETAIL: {
          if ("layout/activity_ra_walk_detail_0".equals(tag)) {
            return new ActivityRaWalkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_walk_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAWALKING: {
          if ("layout/activity_ra_walking_0".equals(tag)) {
            return new ActivityRaWalkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_walking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAWALKINGMAP: {
          if ("layout/activity_ra_walking_map_0".equals(tag)) {
            return new ActivityRaWalkingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_walking_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAWEBVIEW: {
          if ("layout/activity_ra_webview_0".equals(tag)) {
            return new ActivityRaWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ra_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_splash_ad looks up to 26 and lands here. A view tagged
        // "layout/activity_splash_0" would throw in this case even though that string is valid for
        // number 25, because each case accepts exactly one string.
        case  LAYOUT_ACTIVITYSPLASHAD: {
          if ("layout/activity_splash_ad_0".equals(tag)) {
            return new ActivitySplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
        }
        // Cases 27 to 39 follow the same pattern as the earlier ones. Only the number, the
        // expected tag, the binding class and the message differ, so editing one case never
        // changes another.
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGE: {
          if ("layout/dialog_language_0".equals(tag)) {
            return new DialogLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYWALKRECORD: {
          if ("layout/dialog_my_walk_record_0".equals(tag)) {
            return new DialogMyWalkRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_walk_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRACONTINUESPORT: {
          if ("layout/dialog_ra_continue_sport_0".equals(tag)) {
            return new DialogRaContinueSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ra_continue_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRADEVICEALISA: {
          if ("layout/dialog_ra_device_alisa_0".equals(tag)) {
            return new DialogRaDeviceAlisaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ra_device_alisa is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRAFIRMWAREUPGRADE: {
          if ("layout/dialog_ra_firmware_upgrade_0".equals(tag)) {
            return new DialogRaFirmwareUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ra_firmware_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRAMODIFYDEVICEALISA: {
          if ("layout/dialog_ra_modify_device_alisa_0".equals(tag)) {
            return new DialogRaModifyDeviceAlisaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ra_modify_device_alisa is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRAMODIFYSKIPNUMBER: {
          if ("layout/dialog_ra_modify_skip_number_0".equals(tag)) {
            return new DialogRaModifySkipNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ra_modify_skip_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRAPERMISSION: {
          if ("layout/dialog_ra_permission_0".equals(tag)) {
            return new DialogRaPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ra_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRASCANDEVICE: {
          if ("layout/dialog_ra_scan_device_0".equals(tag)) {
            return new DialogRaScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ra_scan_device is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(c, v, R.layout.dialog_share) looks up 37 and reaches this
        // case. With v tagged "layout/dialog_share_0" it returns a DialogShareBindingImpl. With v
        // tagged "layout/dialog_skip_start_0" it throws IllegalArgumentException, naming
        // dialog_share and showing the received tag.
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSKIPSTART: {
          if ("layout/dialog_skip_start_0".equals(tag)) {
            return new DialogSkipStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_skip_start is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMESHORTREMINDER: {
          if ("layout/dialog_time_short_reminder_0".equals(tag)) {
            return new DialogTimeShortReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_short_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADEVICE: {
          if ("layout/fragment_ra_device_0".equals(tag)) {
            return new FragmentRaDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ra_device is invalid. Received: " + tag);
        }
        // Trace: getLayoutId("layout/item_device_0") returns R.layout.item_device. Passing that id
        // back here gives 41 from the lookup and reaches this case, which returns an
        // ItemDeviceBindingImpl when the view carries that same tag.
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEDIALALL: {
          if ("layout/item_device_dial_all_0".equals(tag)) {
            return new ItemDeviceDialAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_dial_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEDIALMINE: {
          if ("layout/item_device_dial_mine_0".equals(tag)) {
            return new ItemDeviceDialMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_dial_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEHAVE: {
          if ("layout/item_device_have_0".equals(tag)) {
            return new ItemDeviceHaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_have is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESCAN: {
          if ("layout/item_device_scan_0".equals(tag)) {
            return new ItemDeviceScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_scan is invalid. Received: " + tag);
        }
        // The selected and unselected variants are separate layouts, each with its own number, tag
        // and binding class. A view carrying the tag of one variant throws when it arrives with
        // the layout id of the other.
        case  LAYOUT_ITEMDEVICESPORTMODELSEL: {
          if ("layout/item_device_sport_model_sel_0".equals(tag)) {
            return new ItemDeviceSportModelSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_sport_model_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESPORTMODELUNSEL: {
          if ("layout/item_device_sport_model_un_sel_0".equals(tag)) {
            return new ItemDeviceSportModelUnSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_sport_model_un_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKIPRECORD: {
          if ("layout/item_skip_record_0".equals(tag)) {
            return new ItemSkipRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skip_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKIPRECORDHEADER: {
          if ("layout/item_skip_record_header_0".equals(tag)) {
            return new ItemSkipRecordHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skip_record_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKIPTYPECHOOSE: {
          if ("layout/item_skip_type_choose_0".equals(tag)) {
            return new ItemSkipTypeChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skip_type_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDPERKM: {
          if ("layout/item_speed_per_km_0".equals(tag)) {
            return new ItemSpeedPerKmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_per_km is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTMODELSEL: {
          if ("layout/item_sport_model_sel_0".equals(tag)) {
            return new ItemSportModelSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_model_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTMODELUNSEL: {
          if ("layout/item_sport_model_un_sel_0".equals(tag)) {
            return new ItemSportModelUnSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sport_model_un_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPSPERKM: {
          if ("layout/item_steps_per_km_0".equals(tag)) {
            return new ItemStepsPerKmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_steps_per_km is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINCONTENTDETAIL: {
          if ("layout/item_train_content_detail_0".equals(tag)) {
            return new ItemTrainContentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_content_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINCONTENTSTEP: {
          if ("layout/item_train_content_step_0".equals(tag)) {
            return new ItemTrainContentStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_content_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINCONTENTSTEPHEADER: {
          if ("layout/item_train_content_step_header_0".equals(tag)) {
            return new ItemTrainContentStepHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_content_step_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINPROGRESS: {
          if ("layout/item_train_progress_0".equals(tag)) {
            return new ItemTrainProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_train_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALKRECORD: {
          if ("layout/item_walk_record_0".equals(tag)) {
            return new ItemWalkRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_walk_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALKRECORDHEADER: {
          if ("layout/item_walk_record_header_0".equals(tag)) {
            return new ItemWalkRecordHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_walk_record_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRADEVICE: {
          if ("layout/view_ra_device_0".equals(tag)) {
            return new ViewRaDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ra_device is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRADEVICESETTING: {
          if ("layout/view_ra_device_setting_0".equals(tag)) {
            return new ViewRaDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ra_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRARUN: {
          if ("layout/view_ra_run_0".equals(tag)) {
            return new ViewRaRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ra_run is invalid. Received: " + tag);
        }
        // Last case, number 65. A new layout adds its case after this one; the textual order of
        // cases has no effect on which case runs.
        case  LAYOUT_VIEWRAWALK: {
          if ("layout/view_ra_walk_0".equals(tag)) {
            return new ViewRaWalkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ra_walk is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every positive number returns or throws
    // inside its case. Null signals that this mapper has no binding for the given layout id.
    return null;
  }

  /**
   * The multi-view variant applies the same layout lookup and null-tag rule, but looks only at the
   * first view. For a null or empty array it returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. If that element is null, the getTag call throws
      // NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any of the 65 known layouts the method therefore returns null
      // once the first view has a tag, and it still throws when that tag is null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a tag string back to its R.layout id. It returns 0 for a null tag and for any tag
   * that is not one of the 65 keys, so 0 also means "not found". Example: "layout/item_home_0"
   * returns R.layout.item_home, while "layout/item_home_1" or "item_home" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that call does not trigger the
    // holder class's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initialiser. The
    // 65-entry map is therefore built on the first getLayoutId call, not when this outer class
    // loads. The JVM runs that initialiser exactly once, even with concurrent callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns an Integer, which is null for an unknown tag. Testing it before returning
    // avoids the NullPointerException that unboxing null into an int would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a variable id in InnerBrLookup, whose first use initialises that holder.
   * Only id 0 is present and yields "_all". Every other id, negative or positive, gives null,
   * because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding four new mapper instances on every call, in a fixed order. The
   * androidx base-adapters mapper comes first, followed by three mappers from other packages. A
   * capacity of 4 matches the four adds, so the list never grows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The order of the list is the order of these adds. Each call returns its own ArrayList, so a
    // caller that modifies one result does not affect the next call's result.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telsaren.lib.base.DataBinderMapperImpl());
    result.add(new com.telsaren.lib.base.module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names in a separate class, so the table is built only when
   * convertBrIdToString first reads it. A capacity of one matches its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0, named "_all", is the only entry; no other variable id has a name in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map and is initialised on first use by getLayoutId. HashMap rounds the
   * requested capacity of 65 up to 128 buckets, with a resize threshold of 0.75 × 128 = 96, so all
   * 65 puts finish without a resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is the exact string that the matching case in getDataBinder accepts, and each
      // value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's number. The
      // three tables must list the same 65 layouts for the two directions to agree.
      sKeys.put("layout/activity_ra_device_dial_0", com.lantelio.ruiliao.R.layout.activity_ra_device_dial);
      // HashMap keys are unique, and a repeated key would silently replace the earlier value
      // instead of failing. Each tag must therefore appear only once in this block.
      sKeys.put("layout/activity_ra_device_dial_detail_0", com.lantelio.ruiliao.R.layout.activity_ra_device_dial_detail);
      sKeys.put("layout/activity_ra_device_sport_model_0", com.lantelio.ruiliao.R.layout.activity_ra_device_sport_model);
      sKeys.put("layout/activity_ra_main_tab_0", com.lantelio.ruiliao.R.layout.activity_ra_main_tab);
      sKeys.put("layout/activity_ra_my_bracelet_0", com.lantelio.ruiliao.R.layout.activity_ra_my_bracelet);
      sKeys.put("layout/activity_ra_report_webview_0", com.lantelio.ruiliao.R.layout.activity_ra_report_webview);
      sKeys.put("layout/activity_ra_run_0", com.lantelio.ruiliao.R.layout.activity_ra_run);
      sKeys.put("layout/activity_ra_run_detail_0", com.lantelio.ruiliao.R.layout.activity_ra_run_detail);
      sKeys.put("layout/activity_ra_runing_0", com.lantelio.ruiliao.R.layout.activity_ra_runing);
      sKeys.put("layout/activity_ra_runing_map_0", com.lantelio.ruiliao.R.layout.activity_ra_runing_map);
      sKeys.put("layout/activity_ra_skip_0", com.lantelio.ruiliao.R.layout.activity_ra_skip);
      sKeys.put("layout/activity_ra_skip_detail_0", com.lantelio.ruiliao.R.layout.activity_ra_skip_detail);
      sKeys.put("layout/activity_ra_skip_download_0", com.lantelio.ruiliao.R.layout.activity_ra_skip_download);
      sKeys.put("layout/activity_ra_skiping_0", com.lantelio.ruiliao.R.layout.activity_ra_skiping);
      sKeys.put("layout/activity_ra_sport_model_0", com.lantelio.ruiliao.R.layout.activity_ra_sport_model);
      sKeys.put("layout/activity_ra_train_content_0", com.lantelio.ruiliao.R.layout.activity_ra_train_content);
      sKeys.put("layout/activity_ra_train_detail_0", com.lantelio.ruiliao.R.layout.activity_ra_train_detail);
      sKeys.put("layout/activity_ra_train_download_0", com.lantelio.ruiliao.R.layout.activity_ra_train_download);
      sKeys.put("layout/activity_ra_training_0", com.lantelio.ruiliao.R.layout.activity_ra_training);
      sKeys.put("layout/activity_ra_walk_0", com.lantelio.ruiliao.R.layout.activity_ra_walk);
      sKeys.put("layout/activity_ra_walk_detail_0", com.lantelio.ruiliao.R.layout.activity_ra_walk_detail);
      sKeys.put("layout/activity_ra_walking_0", com.lantelio.ruiliao.R.layout.activity_ra_walking);
      sKeys.put("layout/activity_ra_walking_map_0", com.lantelio.ruiliao.R.layout.activity_ra_walking_map);
      sKeys.put("layout/activity_ra_webview_0", com.lantelio.ruiliao.R.layout.activity_ra_webview);
      sKeys.put("layout/activity_splash_0", com.lantelio.ruiliao.R.layout.activity_splash);
      sKeys.put("layout/activity_splash_ad_0", com.lantelio.ruiliao.R.layout.activity_splash_ad);
      sKeys.put("layout/dialog_confirm_0", com.lantelio.ruiliao.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_language_0", com.lantelio.ruiliao.R.layout.dialog_language);
      sKeys.put("layout/dialog_my_walk_record_0", com.lantelio.ruiliao.R.layout.dialog_my_walk_record);
      sKeys.put("layout/dialog_ra_continue_sport_0", com.lantelio.ruiliao.R.layout.dialog_ra_continue_sport);
      sKeys.put("layout/dialog_ra_device_alisa_0", com.lantelio.ruiliao.R.layout.dialog_ra_device_alisa);
      sKeys.put("layout/dialog_ra_firmware_upgrade_0", com.lantelio.ruiliao.R.layout.dialog_ra_firmware_upgrade);
      sKeys.put("layout/dialog_ra_modify_device_alisa_0", com.lantelio.ruiliao.R.layout.dialog_ra_modify_device_alisa);
      sKeys.put("layout/dialog_ra_modify_skip_number_0", com.lantelio.ruiliao.R.layout.dialog_ra_modify_skip_number);
      sKeys.put("layout/dialog_ra_permission_0", com.lantelio.ruiliao.R.layout.dialog_ra_permission);
      sKeys.put("layout/dialog_ra_scan_device_0", com.lantelio.ruiliao.R.layout.dialog_ra_scan_device);
      sKeys.put("layout/dialog_share_0", com.lantelio.ruiliao.R.layout.dialog_share);
      sKeys.put("layout/dialog_skip_start_0", com.lantelio.ruiliao.R.layout.dialog_skip_start);
      sKeys.put("layout/dialog_time_short_reminder_0", com.lantelio.ruiliao.R.layout.dialog_time_short_reminder);
      sKeys.put("layout/fragment_ra_device_0", com.lantelio.ruiliao.R.layout.fragment_ra_device);
      sKeys.put("layout/item_device_0", com.lantelio.ruiliao.R.layout.item_device);
      sKeys.put("layout/item_device_dial_all_0", com.lantelio.ruiliao.R.layout.item_device_dial_all);
      sKeys.put("layout/item_device_dial_mine_0", com.lantelio.ruiliao.R.layout.item_device_dial_mine);
      sKeys.put("layout/item_device_have_0", com.lantelio.ruiliao.R.layout.item_device_have);
      sKeys.put("layout/item_device_scan_0", com.lantelio.ruiliao.R.layout.item_device_scan);
      sKeys.put("layout/item_device_sport_model_sel_0", com.lantelio.ruiliao.R.layout.item_device_sport_model_sel);
      sKeys.put("layout/item_device_sport_model_un_sel_0", com.lantelio.ruiliao.R.layout.item_device_sport_model_un_sel);
      sKeys.put("layout/item_home_0", com.lantelio.ruiliao.R.layout.item_home);
      sKeys.put("layout/item_skip_record_0", com.lantelio.ruiliao.R.layout.item_skip_record);
      sKeys.put("layout/item_skip_record_header_0", com.lantelio.ruiliao.R.layout.item_skip_record_header);
      sKeys.put("layout/item_skip_type_choose_0", com.lantelio.ruiliao.R.layout.item_skip_type_choose);
      sKeys.put("layout/item_speed_per_km_0", com.lantelio.ruiliao.R.layout.item_speed_per_km);
      sKeys.put("layout/item_sport_model_sel_0", com.lantelio.ruiliao.R.layout.item_sport_model_sel);
      sKeys.put("layout/item_sport_model_un_sel_0", com.lantelio.ruiliao.R.layout.item_sport_model_un_sel);
      sKeys.put("layout/item_steps_per_km_0", com.lantelio.ruiliao.R.layout.item_steps_per_km);
      sKeys.put("layout/item_train_content_detail_0", com.lantelio.ruiliao.R.layout.item_train_content_detail);
      sKeys.put("layout/item_train_content_step_0", com.lantelio.ruiliao.R.layout.item_train_content_step);
      sKeys.put("layout/item_train_content_step_header_0", com.lantelio.ruiliao.R.layout.item_train_content_step_header);
      sKeys.put("layout/item_train_progress_0", com.lantelio.ruiliao.R.layout.item_train_progress);
      sKeys.put("layout/item_walk_record_0", com.lantelio.ruiliao.R.layout.item_walk_record);
      sKeys.put("layout/item_walk_record_header_0", com.lantelio.ruiliao.R.layout.item_walk_record_header);
      sKeys.put("layout/view_ra_device_0", com.lantelio.ruiliao.R.layout.view_ra_device);
      sKeys.put("layout/view_ra_device_setting_0", com.lantelio.ruiliao.R.layout.view_ra_device_setting);
      sKeys.put("layout/view_ra_run_0", com.lantelio.ruiliao.R.layout.view_ra_run);
      // Last of the 65 entries. After this block the map holds 65 keys, one for each case in
      // getDataBinder.
      sKeys.put("layout/view_ra_walk_0", com.lantelio.ruiliao.R.layout.view_ra_walk);
    }
  }
}
