/*
 * Gives each key of the bundled third-party library notices a named int id, 987 fields in all, so
 * other code can refer to a notice string by field name instead of by a raw number. Every field is
 * a public static final int set from a literal, which makes it a constant variable that javac
 * copies into each class that reads it; a value changed here reaches those classes only when they
 * are recompiled too. Fields run in ASCII order of their full names, and values rise with them one
 * step at a time, apart from one jump partway down. The class holds no methods and no mutable
 * state, and each int names a string rather than being that string's text.
 */
package com.ralneto.datingapp;

// String resource IDs for the bundled third-party library notices.
public final class R$string {
    /**
     * First and lowest value in the class; each later field holds a larger one, so the listing
     * doubles as a sorted table of ids. Only owner and year are declared for
     * androidArchitectureComponents, so a reference to a libraryName or licenseId field for that
     * library does not compile, and code that builds one notice per library has to allow for this
     * two-key case.
     */
    public static final int library_androidArchitectureComponents_owner=0x7f120409;
    /**
     * Holds an id, not a year: read as a number it gives 0x7f12040a, which is 2131887114 in
     * decimal. The year text exists only in the string this id names, so it has to be fetched
     * through the id and never formatted from the field itself.
     */
    public static final int library_androidArchitectureComponents_year=0x7f12040a;
    /**
     * The androidBetterpickers block uses the full twelve-key set, from author at 0x7f12040b to
     * year at 0x7f120416: 0x416 minus 0x40b is 11, plus one for the first key gives 12. Its
     * suffixes run from author through year in plain ASCII order, and that same order holds in
     * every block, so where a suffix sits inside any block follows from sorting the suffixes the
     * block has.
     */
    public static final int library_androidBetterpickers_author=0x7f12040b;
    public static final int library_androidBetterpickers_authorWebsite=0x7f12040c;
    public static final int library_androidBetterpickers_classPath=0x7f12040d;
    /**
     * isOpenSource is an int id like every other field, not a boolean, so Java rejects it as an if
     * condition. The flag's text has to be fetched through this id and only then compared or
     * parsed.
     */
    public static final int library_androidBetterpickers_isOpenSource=0x7f12040e;
    public static final int library_androidBetterpickers_libraryDescription=0x7f12040f;
    public static final int library_androidBetterpickers_libraryName=0x7f120410;
    public static final int library_androidBetterpickers_libraryVersion=0x7f120411;
    public static final int library_androidBetterpickers_libraryWebsite=0x7f120412;
    public static final int library_androidBetterpickers_licenseId=0x7f120413;
    public static final int library_androidBetterpickers_owner=0x7f120414;
    public static final int library_androidBetterpickers_repositoryLink=0x7f120415;
    public static final int library_androidBetterpickers_year=0x7f120416;
    /**
     * The androidDebugDatabse block has only six keys, author, isOpenSource, libraryName,
     * licenseId, owner and year, at 0x7f120417 through 0x7f12041c. It has no authorWebsite,
     * classPath, libraryDescription, libraryVersion, libraryWebsite or repositoryLink field, so a
     * reference such as library_androidDebugDatabse_libraryVersion fails to compile, and code that
     * walks libraries over a fixed list of suffixes has to allow for a library that lacks some of
     * them.
     */
    public static final int library_androidDebugDatabse_author=0x7f120417;
    public static final int library_androidDebugDatabse_isOpenSource=0x7f120418;
    public static final int library_androidDebugDatabse_libraryName=0x7f120419;
    public static final int library_androidDebugDatabse_licenseId=0x7f12041a;
    public static final int library_androidDebugDatabse_owner=0x7f12041b;
    public static final int library_androidDebugDatabse_year=0x7f12041c;
    /**
     * androidIconify again uses all twelve keys, 0x7f12041d to 0x7f120428. Its author id is
     * androidDebugDatabse_year plus one, 0x7f12041c plus 1, so ids run on across library borders
     * with no gap; up to the single jump further down, a block's first key is the previous block's
     * last key plus one.
     */
    public static final int library_androidIconify_author=0x7f12041d;
    public static final int library_androidIconify_authorWebsite=0x7f12041e;
    public static final int library_androidIconify_classPath=0x7f12041f;
    public static final int library_androidIconify_isOpenSource=0x7f120420;
    public static final int library_androidIconify_libraryDescription=0x7f120421;
    public static final int library_androidIconify_libraryName=0x7f120422;
    public static final int library_androidIconify_libraryVersion=0x7f120423;
    public static final int library_androidIconify_libraryWebsite=0x7f120424;
    public static final int library_androidIconify_licenseId=0x7f120425;
    public static final int library_androidIconify_owner=0x7f120426;
    public static final int library_androidIconify_repositoryLink=0x7f120427;
    public static final int library_androidIconify_year=0x7f120428;
    /**
     * Because every twelve-key block shares one suffix order, a suffix sits at the same offset
     * from author in each: licenseId is author plus 8 here, 0x7f120431 minus 0x7f120429, and the
     * same in androidBetterpickers, 0x413 minus 0x40b. That offset holds only for blocks that keep
     * authorWebsite and classPath; dropping either one shifts every later key in the block down by
     * one.
     */
    public static final int library_androidStyledDialogs_author=0x7f120429;
    public static final int library_androidStyledDialogs_authorWebsite=0x7f12042a;
    public static final int library_androidStyledDialogs_classPath=0x7f12042b;
    public static final int library_androidStyledDialogs_isOpenSource=0x7f12042c;
    public static final int library_androidStyledDialogs_libraryDescription=0x7f12042d;
    public static final int library_androidStyledDialogs_libraryName=0x7f12042e;
    public static final int library_androidStyledDialogs_libraryVersion=0x7f12042f;
    public static final int library_androidStyledDialogs_libraryWebsite=0x7f120430;
    public static final int library_androidStyledDialogs_licenseId=0x7f120431;
    public static final int library_androidStyledDialogs_owner=0x7f120432;
    public static final int library_androidStyledDialogs_repositoryLink=0x7f120433;
    public static final int library_androidStyledDialogs_year=0x7f120434;
    /**
     * androidSupport has the same six-key set as androidDebugDatabse, 0x7f120435 to 0x7f12043a. It
     * is the last block whose name has an uppercase letter right after android: in ASCII 'S' is
     * 0x53, '_' is 0x5f and 'a' is 0x61, which is why the android_ blocks come next and
     * androidannotations only after them.
     */
    public static final int library_androidSupport_author=0x7f120435;
    public static final int library_androidSupport_isOpenSource=0x7f120436;
    public static final int library_androidSupport_libraryName=0x7f120437;
    public static final int library_androidSupport_licenseId=0x7f120438;
    public static final int library_androidSupport_owner=0x7f120439;
    public static final int library_androidSupport_year=0x7f12043a;
    /**
     * android_advancedrecyclerview is a ten-key block, 0x7f12043b to 0x7f120444, with neither
     * owner nor year, so its repositoryLink comes straight after licenseId instead of one past an
     * owner key. Offsets from author agree with the twelve-key blocks up to licenseId at plus 8,
     * then differ: repositoryLink is plus 9 here and plus 10 where owner is present.
     */
    public static final int library_android_advancedrecyclerview_author=0x7f12043b;
    public static final int library_android_advancedrecyclerview_authorWebsite=0x7f12043c;
    public static final int library_android_advancedrecyclerview_classPath=0x7f12043d;
    public static final int library_android_advancedrecyclerview_isOpenSource=0x7f12043e;
    public static final int library_android_advancedrecyclerview_libraryDescription=0x7f12043f;
    public static final int library_android_advancedrecyclerview_libraryName=0x7f120440;
    public static final int library_android_advancedrecyclerview_libraryVersion=0x7f120441;
    public static final int library_android_advancedrecyclerview_libraryWebsite=0x7f120442;
    public static final int library_android_advancedrecyclerview_licenseId=0x7f120443;
    public static final int library_android_advancedrecyclerview_repositoryLink=0x7f120444;
    /**
     * Underscores inside a library name, as in android_floating_action_button, belong to the
     * library part of the field name. No key suffix contains an underscore, so splitting a name at
     * its last underscore yields the suffix, such as authorWebsite, while splitting after library_
     * at the next underscore cuts the library name short. This block holds ten ids, 0x7f120445 to
     * 0x7f12044e.
     */
    public static final int library_android_floating_action_button_author=0x7f120445;
    public static final int library_android_floating_action_button_authorWebsite=0x7f120446;
    public static final int library_android_floating_action_button_classPath=0x7f120447;
    public static final int library_android_floating_action_button_isOpenSource=0x7f120448;
    public static final int library_android_floating_action_button_libraryDescription=0x7f120449;
    public static final int library_android_floating_action_button_libraryName=0x7f12044a;
    public static final int library_android_floating_action_button_libraryVersion=0x7f12044b;
    public static final int library_android_floating_action_button_libraryWebsite=0x7f12044c;
    public static final int library_android_floating_action_button_licenseId=0x7f12044d;
    public static final int library_android_floating_action_button_repositoryLink=0x7f12044e;
    public static final int library_android_gif_drawable_author=0x7f12044f;
    public static final int library_android_gif_drawable_authorWebsite=0x7f120450;
    public static final int library_android_gif_drawable_classPath=0x7f120451;
    public static final int library_android_gif_drawable_isOpenSource=0x7f120452;
    public static final int library_android_gif_drawable_libraryDescription=0x7f120453;
    public static final int library_android_gif_drawable_libraryName=0x7f120454;
    public static final int library_android_gif_drawable_libraryVersion=0x7f120455;
    public static final int library_android_gif_drawable_libraryWebsite=0x7f120456;
    public static final int library_android_gif_drawable_licenseId=0x7f120457;
    public static final int library_android_gif_drawable_repositoryLink=0x7f120458;
    public static final int library_android_image_cropper_author=0x7f120459;
    public static final int library_android_image_cropper_authorWebsite=0x7f12045a;
    public static final int library_android_image_cropper_classPath=0x7f12045b;
    public static final int library_android_image_cropper_isOpenSource=0x7f12045c;
    public static final int library_android_image_cropper_libraryDescription=0x7f12045d;
    public static final int library_android_image_cropper_libraryName=0x7f12045e;
    public static final int library_android_image_cropper_libraryVersion=0x7f12045f;
    public static final int library_android_image_cropper_libraryWebsite=0x7f120460;
    public static final int library_android_image_cropper_licenseId=0x7f120461;
    public static final int library_android_image_cropper_repositoryLink=0x7f120462;
    /**
     * Being constant variables, these fields can serve as case labels in a switch on a resource
     * id. The compiler rejects two case labels of equal value, and no two fields here share a
     * value, so any mix of them can label one switch. The android_job block spans 0x7f120463 to
     * 0x7f12046c: 0x46c minus 0x463 is 9, plus one gives its ten keys.
     */
    public static final int library_android_job_author=0x7f120463;
    public static final int library_android_job_authorWebsite=0x7f120464;
    public static final int library_android_job_classPath=0x7f120465;
    public static final int library_android_job_isOpenSource=0x7f120466;
    public static final int library_android_job_libraryDescription=0x7f120467;
    public static final int library_android_job_libraryName=0x7f120468;
    public static final int library_android_job_libraryVersion=0x7f120469;
    public static final int library_android_job_libraryWebsite=0x7f12046a;
    public static final int library_android_job_licenseId=0x7f12046b;
    public static final int library_android_job_repositoryLink=0x7f12046c;
    public static final int library_android_maps_utils_author=0x7f12046d;
    public static final int library_android_maps_utils_authorWebsite=0x7f12046e;
    public static final int library_android_maps_utils_classPath=0x7f12046f;
    public static final int library_android_maps_utils_isOpenSource=0x7f120470;
    public static final int library_android_maps_utils_libraryDescription=0x7f120471;
    public static final int library_android_maps_utils_libraryName=0x7f120472;
    public static final int library_android_maps_utils_libraryVersion=0x7f120473;
    public static final int library_android_maps_utils_libraryWebsite=0x7f120474;
    public static final int library_android_maps_utils_licenseId=0x7f120475;
    public static final int library_android_maps_utils_repositoryLink=0x7f120476;
    public static final int library_android_platlogo_author=0x7f120477;
    public static final int library_android_platlogo_authorWebsite=0x7f120478;
    public static final int library_android_platlogo_classPath=0x7f120479;
    public static final int library_android_platlogo_isOpenSource=0x7f12047a;
    public static final int library_android_platlogo_libraryDescription=0x7f12047b;
    public static final int library_android_platlogo_libraryName=0x7f12047c;
    public static final int library_android_platlogo_libraryVersion=0x7f12047d;
    public static final int library_android_platlogo_libraryWebsite=0x7f12047e;
    public static final int library_android_platlogo_licenseId=0x7f12047f;
    public static final int library_android_platlogo_repositoryLink=0x7f120480;
    public static final int library_android_textview_linkbuilder_author=0x7f120481;
    public static final int library_android_textview_linkbuilder_authorWebsite=0x7f120482;
    public static final int library_android_textview_linkbuilder_classPath=0x7f120483;
    public static final int library_android_textview_linkbuilder_isOpenSource=0x7f120484;
    public static final int library_android_textview_linkbuilder_libraryDescription=0x7f120485;
    public static final int library_android_textview_linkbuilder_libraryName=0x7f120486;
    public static final int library_android_textview_linkbuilder_libraryVersion=0x7f120487;
    public static final int library_android_textview_linkbuilder_libraryWebsite=0x7f120488;
    public static final int library_android_textview_linkbuilder_licenseId=0x7f120489;
    public static final int library_android_textview_linkbuilder_repositoryLink=0x7f12048a;
    /**
     * android_upload_service is a twelve-key block, 0x7f12048b to 0x7f120496, and the only
     * android_-prefixed library here with owner and year. Its licenseId at 0x7f120493 and
     * repositoryLink at 0x7f120495 are two apart because owner takes 0x7f120494 between them.
     */
    public static final int library_android_upload_service_author=0x7f12048b;
    public static final int library_android_upload_service_authorWebsite=0x7f12048c;
    public static final int library_android_upload_service_classPath=0x7f12048d;
    public static final int library_android_upload_service_isOpenSource=0x7f12048e;
    public static final int library_android_upload_service_libraryDescription=0x7f12048f;
    public static final int library_android_upload_service_libraryName=0x7f120490;
    public static final int library_android_upload_service_libraryVersion=0x7f120491;
    public static final int library_android_upload_service_libraryWebsite=0x7f120492;
    public static final int library_android_upload_service_licenseId=0x7f120493;
    public static final int library_android_upload_service_owner=0x7f120494;
    public static final int library_android_upload_service_repositoryLink=0x7f120495;
    public static final int library_android_upload_service_year=0x7f120496;
    /**
     * androidannotations has nine keys, 0x7f120497 to 0x7f12049f, and no classPath, so
     * isOpenSource lands at author plus 2 rather than plus 3 and every later key moves down by
     * one. Its licenseId, 0x7f12049e, is author plus 7 where a full block has plus 8, so an offset
     * taken from another block points at the wrong key here.
     */
    public static final int library_androidannotations_author=0x7f120497;
    public static final int library_androidannotations_authorWebsite=0x7f120498;
    public static final int library_androidannotations_isOpenSource=0x7f120499;
    public static final int library_androidannotations_libraryDescription=0x7f12049a;
    public static final int library_androidannotations_libraryName=0x7f12049b;
    public static final int library_androidannotations_libraryVersion=0x7f12049c;
    public static final int library_androidannotations_libraryWebsite=0x7f12049d;
    public static final int library_androidannotations_licenseId=0x7f12049e;
    public static final int library_androidannotations_repositoryLink=0x7f12049f;
    /**
     * androidasyncservice goes back to the ten-key set and starts at 0x7f1204a0, which is
     * androidannotations_repositoryLink plus one; a block without classPath leaves no unused id
     * behind, so the next library begins right after its last key.
     */
    public static final int library_androidasyncservice_author=0x7f1204a0;
    public static final int library_androidasyncservice_authorWebsite=0x7f1204a1;
    public static final int library_androidasyncservice_classPath=0x7f1204a2;
    public static final int library_androidasyncservice_isOpenSource=0x7f1204a3;
    public static final int library_androidasyncservice_libraryDescription=0x7f1204a4;
    public static final int library_androidasyncservice_libraryName=0x7f1204a5;
    public static final int library_androidasyncservice_libraryVersion=0x7f1204a6;
    public static final int library_androidasyncservice_libraryWebsite=0x7f1204a7;
    public static final int library_androidasyncservice_licenseId=0x7f1204a8;
    public static final int library_androidasyncservice_repositoryLink=0x7f1204a9;
    public static final int library_androidcountrypicker_author=0x7f1204aa;
    public static final int library_androidcountrypicker_authorWebsite=0x7f1204ab;
    public static final int library_androidcountrypicker_classPath=0x7f1204ac;
    public static final int library_androidcountrypicker_isOpenSource=0x7f1204ad;
    public static final int library_androidcountrypicker_libraryDescription=0x7f1204ae;
    public static final int library_androidcountrypicker_libraryName=0x7f1204af;
    public static final int library_androidcountrypicker_libraryVersion=0x7f1204b0;
    public static final int library_androidcountrypicker_libraryWebsite=0x7f1204b1;
    public static final int library_androidcountrypicker_licenseId=0x7f1204b2;
    public static final int library_androidcountrypicker_repositoryLink=0x7f1204b3;
    /**
     * Comparing a resource id obtained at run time with one of these fields by == is an ordinary
     * int comparison. Because the compiler copies each literal into the class that uses it, that
     * comparison only matches while the calling class was built against the same values as the
     * ones declared here. androideasingfunctions holds ten ids, 0x7f1204b4 to 0x7f1204bd.
     */
    public static final int library_androideasingfunctions_author=0x7f1204b4;
    public static final int library_androideasingfunctions_authorWebsite=0x7f1204b5;
    public static final int library_androideasingfunctions_classPath=0x7f1204b6;
    public static final int library_androideasingfunctions_isOpenSource=0x7f1204b7;
    public static final int library_androideasingfunctions_libraryDescription=0x7f1204b8;
    public static final int library_androideasingfunctions_libraryName=0x7f1204b9;
    public static final int library_androideasingfunctions_libraryVersion=0x7f1204ba;
    public static final int library_androideasingfunctions_libraryWebsite=0x7f1204bb;
    public static final int library_androideasingfunctions_licenseId=0x7f1204bc;
    public static final int library_androideasingfunctions_repositoryLink=0x7f1204bd;
    public static final int library_androidflowlayout_author=0x7f1204be;
    public static final int library_androidflowlayout_authorWebsite=0x7f1204bf;
    public static final int library_androidflowlayout_classPath=0x7f1204c0;
    public static final int library_androidflowlayout_isOpenSource=0x7f1204c1;
    public static final int library_androidflowlayout_libraryDescription=0x7f1204c2;
    public static final int library_androidflowlayout_libraryName=0x7f1204c3;
    public static final int library_androidflowlayout_libraryVersion=0x7f1204c4;
    public static final int library_androidflowlayout_libraryWebsite=0x7f1204c5;
    public static final int library_androidflowlayout_licenseId=0x7f1204c6;
    public static final int library_androidflowlayout_repositoryLink=0x7f1204c7;
    public static final int library_androidholocolorpicker_author=0x7f1204c8;
    public static final int library_androidholocolorpicker_authorWebsite=0x7f1204c9;
    public static final int library_androidholocolorpicker_classPath=0x7f1204ca;
    public static final int library_androidholocolorpicker_isOpenSource=0x7f1204cb;
    public static final int library_androidholocolorpicker_libraryDescription=0x7f1204cc;
    public static final int library_androidholocolorpicker_libraryName=0x7f1204cd;
    public static final int library_androidholocolorpicker_libraryVersion=0x7f1204ce;
    public static final int library_androidholocolorpicker_libraryWebsite=0x7f1204cf;
    public static final int library_androidholocolorpicker_licenseId=0x7f1204d0;
    public static final int library_androidholocolorpicker_repositoryLink=0x7f1204d1;
    /**
     * The digits in androidin_appbillingv3 come at the end of the library part and so do not
     * affect its place; the block sits between androidholocolorpicker and
     * androidmaterialintroscreen because, after the common androidh/androidi/androidm stem, 'h'
     * comes before 'i' and 'i' before 'm'. It uses ten keys, 0x7f1204d2 to 0x7f1204db.
     */
    public static final int library_androidin_appbillingv3_author=0x7f1204d2;
    public static final int library_androidin_appbillingv3_authorWebsite=0x7f1204d3;
    public static final int library_androidin_appbillingv3_classPath=0x7f1204d4;
    public static final int library_androidin_appbillingv3_isOpenSource=0x7f1204d5;
    public static final int library_androidin_appbillingv3_libraryDescription=0x7f1204d6;
    public static final int library_androidin_appbillingv3_libraryName=0x7f1204d7;
    public static final int library_androidin_appbillingv3_libraryVersion=0x7f1204d8;
    public static final int library_androidin_appbillingv3_libraryWebsite=0x7f1204d9;
    public static final int library_androidin_appbillingv3_licenseId=0x7f1204da;
    public static final int library_androidin_appbillingv3_repositoryLink=0x7f1204db;
    public static final int library_androidmaterialintroscreen_author=0x7f1204dc;
    public static final int library_androidmaterialintroscreen_authorWebsite=0x7f1204dd;
    public static final int library_androidmaterialintroscreen_classPath=0x7f1204de;
    public static final int library_androidmaterialintroscreen_isOpenSource=0x7f1204df;
    public static final int library_androidmaterialintroscreen_libraryDescription=0x7f1204e0;
    public static final int library_androidmaterialintroscreen_libraryName=0x7f1204e1;
    public static final int library_androidmaterialintroscreen_libraryVersion=0x7f1204e2;
    public static final int library_androidmaterialintroscreen_libraryWebsite=0x7f1204e3;
    public static final int library_androidmaterialintroscreen_licenseId=0x7f1204e4;
    public static final int library_androidmaterialintroscreen_repositoryLink=0x7f1204e5;
    public static final int library_androidroundcornerprogressbar_author=0x7f1204e6;
    public static final int library_androidroundcornerprogressbar_authorWebsite=0x7f1204e7;
    public static final int library_androidroundcornerprogressbar_classPath=0x7f1204e8;
    public static final int library_androidroundcornerprogressbar_isOpenSource=0x7f1204e9;
    public static final int library_androidroundcornerprogressbar_libraryDescription=0x7f1204ea;
    public static final int library_androidroundcornerprogressbar_libraryName=0x7f1204eb;
    public static final int library_androidroundcornerprogressbar_libraryVersion=0x7f1204ec;
    public static final int library_androidroundcornerprogressbar_libraryWebsite=0x7f1204ed;
    public static final int library_androidroundcornerprogressbar_licenseId=0x7f1204ee;
    public static final int library_androidroundcornerprogressbar_repositoryLink=0x7f1204ef;
    public static final int library_androidslidinguppanel_author=0x7f1204f0;
    public static final int library_androidslidinguppanel_authorWebsite=0x7f1204f1;
    public static final int library_androidslidinguppanel_classPath=0x7f1204f2;
    public static final int library_androidslidinguppanel_isOpenSource=0x7f1204f3;
    public static final int library_androidslidinguppanel_libraryDescription=0x7f1204f4;
    public static final int library_androidslidinguppanel_libraryName=0x7f1204f5;
    public static final int library_androidslidinguppanel_libraryVersion=0x7f1204f6;
    public static final int library_androidslidinguppanel_libraryWebsite=0x7f1204f7;
    public static final int library_androidslidinguppanel_licenseId=0x7f1204f8;
    public static final int library_androidslidinguppanel_repositoryLink=0x7f1204f9;
    public static final int library_androidstrictmodecompat_author=0x7f1204fa;
    public static final int library_androidstrictmodecompat_authorWebsite=0x7f1204fb;
    public static final int library_androidstrictmodecompat_classPath=0x7f1204fc;
    public static final int library_androidstrictmodecompat_isOpenSource=0x7f1204fd;
    public static final int library_androidstrictmodecompat_libraryDescription=0x7f1204fe;
    public static final int library_androidstrictmodecompat_libraryName=0x7f1204ff;
    public static final int library_androidstrictmodecompat_libraryVersion=0x7f120500;
    public static final int library_androidstrictmodecompat_libraryWebsite=0x7f120501;
    public static final int library_androidstrictmodecompat_licenseId=0x7f120502;
    public static final int library_androidstrictmodecompat_repositoryLink=0x7f120503;
    public static final int library_androidswipelayout_author=0x7f120504;
    public static final int library_androidswipelayout_authorWebsite=0x7f120505;
    public static final int library_androidswipelayout_classPath=0x7f120506;
    public static final int library_androidswipelayout_isOpenSource=0x7f120507;
    public static final int library_androidswipelayout_libraryDescription=0x7f120508;
    public static final int library_androidswipelayout_libraryName=0x7f120509;
    public static final int library_androidswipelayout_libraryVersion=0x7f12050a;
    public static final int library_androidswipelayout_libraryWebsite=0x7f12050b;
    public static final int library_androidswipelayout_licenseId=0x7f12050c;
    public static final int library_androidswipelayout_repositoryLink=0x7f12050d;
    public static final int library_androiduniversalimageloader_author=0x7f12050e;
    public static final int library_androiduniversalimageloader_authorWebsite=0x7f12050f;
    public static final int library_androiduniversalimageloader_classPath=0x7f120510;
    public static final int library_androiduniversalimageloader_isOpenSource=0x7f120511;
    public static final int library_androiduniversalimageloader_libraryDescription=0x7f120512;
    public static final int library_androiduniversalimageloader_libraryName=0x7f120513;
    public static final int library_androiduniversalimageloader_libraryVersion=0x7f120514;
    public static final int library_androiduniversalimageloader_libraryWebsite=0x7f120515;
    public static final int library_androiduniversalimageloader_licenseId=0x7f120516;
    public static final int library_androiduniversalimageloader_repositoryLink=0x7f120517;
    public static final int library_androidviewanimations_author=0x7f120518;
    public static final int library_androidviewanimations_authorWebsite=0x7f120519;
    public static final int library_androidviewanimations_classPath=0x7f12051a;
    public static final int library_androidviewanimations_isOpenSource=0x7f12051b;
    public static final int library_androidviewanimations_libraryDescription=0x7f12051c;
    public static final int library_androidviewanimations_libraryName=0x7f12051d;
    public static final int library_androidviewanimations_libraryVersion=0x7f12051e;
    public static final int library_androidviewanimations_libraryWebsite=0x7f12051f;
    public static final int library_androidviewanimations_licenseId=0x7f120520;
    public static final int library_androidviewanimations_repositoryLink=0x7f120521;
    public static final int library_androidviewhover_author=0x7f120522;
    public static final int library_androidviewhover_authorWebsite=0x7f120523;
    public static final int library_androidviewhover_classPath=0x7f120524;
    public static final int library_androidviewhover_isOpenSource=0x7f120525;
    public static final int library_androidviewhover_libraryDescription=0x7f120526;
    public static final int library_androidviewhover_libraryName=0x7f120527;
    public static final int library_androidviewhover_libraryVersion=0x7f120528;
    public static final int library_androidviewhover_libraryWebsite=0x7f120529;
    public static final int library_androidviewhover_licenseId=0x7f12052a;
    public static final int library_androidviewhover_repositoryLink=0x7f12052b;
    /**
     * anko follows every android-prefixed block because at the third letter 'k', 0x6b, is above
     * 'd', 0x64. It is a ten-key block, 0x7f12052c to 0x7f120535, and anko_author is
     * androidviewhover_repositoryLink plus one.
     */
    public static final int library_anko_author=0x7f12052c;
    public static final int library_anko_authorWebsite=0x7f12052d;
    public static final int library_anko_classPath=0x7f12052e;
    public static final int library_anko_isOpenSource=0x7f12052f;
    public static final int library_anko_libraryDescription=0x7f120530;
    public static final int library_anko_libraryName=0x7f120531;
    public static final int library_anko_libraryVersion=0x7f120532;
    public static final int library_anko_libraryWebsite=0x7f120533;
    public static final int library_anko_licenseId=0x7f120534;
    public static final int library_anko_repositoryLink=0x7f120535;
    /**
     * appcompat_v7 is a twelve-key block, 0x7f120536 to 0x7f120541, and comes before appintro
     * because 'c' is below 'i' at the fourth letter. The underscore and digit later in its name do
     * not matter to that order, since the two names already differ before them.
     */
    public static final int library_appcompat_v7_author=0x7f120536;
    public static final int library_appcompat_v7_authorWebsite=0x7f120537;
    public static final int library_appcompat_v7_classPath=0x7f120538;
    public static final int library_appcompat_v7_isOpenSource=0x7f120539;
    public static final int library_appcompat_v7_libraryDescription=0x7f12053a;
    public static final int library_appcompat_v7_libraryName=0x7f12053b;
    public static final int library_appcompat_v7_libraryVersion=0x7f12053c;
    public static final int library_appcompat_v7_libraryWebsite=0x7f12053d;
    public static final int library_appcompat_v7_licenseId=0x7f12053e;
    public static final int library_appcompat_v7_owner=0x7f12053f;
    public static final int library_appcompat_v7_repositoryLink=0x7f120540;
    public static final int library_appcompat_v7_year=0x7f120541;
    public static final int library_appintro_author=0x7f120542;
    public static final int library_appintro_authorWebsite=0x7f120543;
    public static final int library_appintro_classPath=0x7f120544;
    public static final int library_appintro_isOpenSource=0x7f120545;
    public static final int library_appintro_libraryDescription=0x7f120546;
    public static final int library_appintro_libraryName=0x7f120547;
    public static final int library_appintro_libraryVersion=0x7f120548;
    public static final int library_appintro_libraryWebsite=0x7f120549;
    /**
     * The appintro block runs from 0x7f120542 to 0x7f12054b, ten keys with one id each. The next
     * library starts at the very next index.
     */
    public static final int library_appintro_licenseId=0x7f12054a;
    public static final int library_appintro_repositoryLink=0x7f12054b;
    /**
     * apsee uses the six-key set also seen for androidDebugDatabse and androidSupport: author,
     * isOpenSource, libraryName, licenseId, owner and year, at 0x7f12054c to 0x7f120551. Code that
     * reads a libraryDescription, libraryVersion or repositoryLink for it has no field to name.
     * The block starts at appintro_repositoryLink plus one.
     */
    public static final int library_apsee_author=0x7f12054c;
    public static final int library_apsee_isOpenSource=0x7f12054d;
    public static final int library_apsee_libraryName=0x7f12054e;
    public static final int library_apsee_licenseId=0x7f12054f;
    public static final int library_apsee_owner=0x7f120550;
    public static final int library_apsee_year=0x7f120551;
    /**
     * assent is a ten-key block, 0x7f120552 to 0x7f12055b; it follows apsee because 's' is above
     * 'p' at the second letter, and avatar_view follows it at 0x7f12055c because 'v' is above 's'.
     */
    public static final int library_assent_author=0x7f120552;
    public static final int library_assent_authorWebsite=0x7f120553;
    public static final int library_assent_classPath=0x7f120554;
    public static final int library_assent_isOpenSource=0x7f120555;
    public static final int library_assent_libraryDescription=0x7f120556;
    public static final int library_assent_libraryName=0x7f120557;
    public static final int library_assent_libraryVersion=0x7f120558;
    public static final int library_assent_libraryWebsite=0x7f120559;
    public static final int library_assent_licenseId=0x7f12055a;
    public static final int library_assent_repositoryLink=0x7f12055b;
    public static final int library_avatar_view_author=0x7f12055c;
    public static final int library_avatar_view_authorWebsite=0x7f12055d;
    public static final int library_avatar_view_classPath=0x7f12055e;
    public static final int library_avatar_view_isOpenSource=0x7f12055f;
    public static final int library_avatar_view_libraryDescription=0x7f120560;
    public static final int library_avatar_view_libraryName=0x7f120561;
    public static final int library_avatar_view_libraryVersion=0x7f120562;
    public static final int library_avatar_view_libraryWebsite=0x7f120563;
    public static final int library_avatar_view_licenseId=0x7f120564;
    public static final int library_avatar_view_repositoryLink=0x7f120565;
    /**
     * bottomsheet has no licenseId; in its place it declares licenseContent, licenseLink and
     * licenseVersion at 0x7f12056e to 0x7f120570, the only block here with those three keys. Code
     * that reaches each library's licence through a licenseId field gets no such field for this
     * library and needs a separate path for these keys. The block still totals twelve ids, 0x566
     * to 0x571.
     */
    public static final int library_bottomsheet_author=0x7f120566;
    public static final int library_bottomsheet_authorWebsite=0x7f120567;
    public static final int library_bottomsheet_classPath=0x7f120568;
    public static final int library_bottomsheet_isOpenSource=0x7f120569;
    public static final int library_bottomsheet_libraryDescription=0x7f12056a;
    public static final int library_bottomsheet_libraryName=0x7f12056b;
    public static final int library_bottomsheet_libraryVersion=0x7f12056c;
    public static final int library_bottomsheet_libraryWebsite=0x7f12056d;
    /**
     * The three license keys sort after libraryWebsite because 'c' is above 'b' at the third
     * letter of lic/lib, and among themselves by the letter after license: 'C' 0x43, 'L' 0x4c, 'V'
     * 0x56. repositoryLink then follows at 0x7f120571.
     */
    public static final int library_bottomsheet_licenseContent=0x7f12056e;
    public static final int library_bottomsheet_licenseLink=0x7f12056f;
    public static final int library_bottomsheet_licenseVersion=0x7f120570;
    public static final int library_bottomsheet_repositoryLink=0x7f120571;
    public static final int library_bridge_author=0x7f120572;
    public static final int library_bridge_authorWebsite=0x7f120573;
    public static final int library_bridge_classPath=0x7f120574;
    public static final int library_bridge_isOpenSource=0x7f120575;
    public static final int library_bridge_libraryDescription=0x7f120576;
    public static final int library_bridge_libraryName=0x7f120577;
    public static final int library_bridge_libraryVersion=0x7f120578;
    public static final int library_bridge_libraryWebsite=0x7f120579;
    public static final int library_bridge_licenseId=0x7f12057a;
    public static final int library_bridge_repositoryLink=0x7f12057b;
    /**
     * caldroid is a twelve-key block, 0x7f12057c to 0x7f120587, with owner at 0x7f120585 and year
     * at 0x7f120587; calligraphy after it has the same layout, 0x7f120588 to 0x7f120593, because
     * cald sorts before call.
     */
    public static final int library_caldroid_author=0x7f12057c;
    public static final int library_caldroid_authorWebsite=0x7f12057d;
    public static final int library_caldroid_classPath=0x7f12057e;
    public static final int library_caldroid_isOpenSource=0x7f12057f;
    public static final int library_caldroid_libraryDescription=0x7f120580;
    public static final int library_caldroid_libraryName=0x7f120581;
    public static final int library_caldroid_libraryVersion=0x7f120582;
    public static final int library_caldroid_libraryWebsite=0x7f120583;
    public static final int library_caldroid_licenseId=0x7f120584;
    public static final int library_caldroid_owner=0x7f120585;
    public static final int library_caldroid_repositoryLink=0x7f120586;
    public static final int library_caldroid_year=0x7f120587;
    public static final int library_calligraphy_author=0x7f120588;
    public static final int library_calligraphy_authorWebsite=0x7f120589;
    public static final int library_calligraphy_classPath=0x7f12058a;
    public static final int library_calligraphy_isOpenSource=0x7f12058b;
    public static final int library_calligraphy_libraryDescription=0x7f12058c;
    public static final int library_calligraphy_libraryName=0x7f12058d;
    public static final int library_calligraphy_libraryVersion=0x7f12058e;
    public static final int library_calligraphy_libraryWebsite=0x7f12058f;
    public static final int library_calligraphy_licenseId=0x7f120590;
    public static final int library_calligraphy_owner=0x7f120591;
    public static final int library_calligraphy_repositoryLink=0x7f120592;
    public static final int library_calligraphy_year=0x7f120593;
    /**
     * cardlibrary has ten keys, 0x7f120594 to 0x7f12059d, and no owner or year, whereas
     * cardsuiForAndroid right after it has twelve. Two neighbouring blocks can therefore differ in
     * length, so a block's size has to be read from its fields, never taken from the block beside
     * it.
     */
    public static final int library_cardlibrary_author=0x7f120594;
    public static final int library_cardlibrary_authorWebsite=0x7f120595;
    public static final int library_cardlibrary_classPath=0x7f120596;
    public static final int library_cardlibrary_isOpenSource=0x7f120597;
    public static final int library_cardlibrary_libraryDescription=0x7f120598;
    public static final int library_cardlibrary_libraryName=0x7f120599;
    public static final int library_cardlibrary_libraryVersion=0x7f12059a;
    public static final int library_cardlibrary_libraryWebsite=0x7f12059b;
    public static final int library_cardlibrary_licenseId=0x7f12059c;
    public static final int library_cardlibrary_repositoryLink=0x7f12059d;
    /**
     * The uppercase F and A inside cardsuiForAndroid do not affect its position, which is already
     * decided at earlier letters: cards is above cardl, and circleindicator follows because 'i' is
     * above 'a' at the second letter. The block runs 0x7f12059e to 0x7f1205a9, twelve ids.
     */
    public static final int library_cardsuiForAndroid_author=0x7f12059e;
    public static final int library_cardsuiForAndroid_authorWebsite=0x7f12059f;
    public static final int library_cardsuiForAndroid_classPath=0x7f1205a0;
    public static final int library_cardsuiForAndroid_isOpenSource=0x7f1205a1;
    public static final int library_cardsuiForAndroid_libraryDescription=0x7f1205a2;
    public static final int library_cardsuiForAndroid_libraryName=0x7f1205a3;
    public static final int library_cardsuiForAndroid_libraryVersion=0x7f1205a4;
    public static final int library_cardsuiForAndroid_libraryWebsite=0x7f1205a5;
    public static final int library_cardsuiForAndroid_licenseId=0x7f1205a6;
    public static final int library_cardsuiForAndroid_owner=0x7f1205a7;
    public static final int library_cardsuiForAndroid_repositoryLink=0x7f1205a8;
    public static final int library_cardsuiForAndroid_year=0x7f1205a9;
    public static final int library_circleindicator_author=0x7f1205aa;
    public static final int library_circleindicator_authorWebsite=0x7f1205ab;
    public static final int library_circleindicator_classPath=0x7f1205ac;
    public static final int library_circleindicator_isOpenSource=0x7f1205ad;
    public static final int library_circleindicator_libraryDescription=0x7f1205ae;
    public static final int library_circleindicator_libraryName=0x7f1205af;
    public static final int library_circleindicator_libraryVersion=0x7f1205b0;
    public static final int library_circleindicator_libraryWebsite=0x7f1205b1;
    public static final int library_circleindicator_licenseId=0x7f1205b2;
    public static final int library_circleindicator_owner=0x7f1205b3;
    public static final int library_circleindicator_repositoryLink=0x7f1205b4;
    public static final int library_circleindicator_year=0x7f1205b5;
    public static final int library_colorpickercollection_author=0x7f1205b6;
    public static final int library_colorpickercollection_authorWebsite=0x7f1205b7;
    public static final int library_colorpickercollection_classPath=0x7f1205b8;
    public static final int library_colorpickercollection_isOpenSource=0x7f1205b9;
    public static final int library_colorpickercollection_libraryDescription=0x7f1205ba;
    public static final int library_colorpickercollection_libraryName=0x7f1205bb;
    public static final int library_colorpickercollection_libraryVersion=0x7f1205bc;
    public static final int library_colorpickercollection_libraryWebsite=0x7f1205bd;
    public static final int library_colorpickercollection_licenseId=0x7f1205be;
    public static final int library_colorpickercollection_repositoryLink=0x7f1205bf;
    /**
     * commonsio and commonslang3 together take twenty ids, 0x7f1205c0 to 0x7f1205d3: 0x5d3 minus
     * 0x5c0 is 0x13, 19, plus one. commonsio comes first because 'i' is below 'l' after the shared
     * commons stem, and both blocks follow colorpickercollection since col sorts before com.
     */
    public static final int library_commonsio_author=0x7f1205c0;
    public static final int library_commonsio_authorWebsite=0x7f1205c1;
    public static final int library_commonsio_classPath=0x7f1205c2;
    public static final int library_commonsio_isOpenSource=0x7f1205c3;
    public static final int library_commonsio_libraryDescription=0x7f1205c4;
    public static final int library_commonsio_libraryName=0x7f1205c5;
    public static final int library_commonsio_libraryVersion=0x7f1205c6;
    public static final int library_commonsio_libraryWebsite=0x7f1205c7;
    public static final int library_commonsio_licenseId=0x7f1205c8;
    public static final int library_commonsio_repositoryLink=0x7f1205c9;
    public static final int library_commonslang3_author=0x7f1205ca;
    public static final int library_commonslang3_authorWebsite=0x7f1205cb;
    public static final int library_commonslang3_classPath=0x7f1205cc;
    public static final int library_commonslang3_isOpenSource=0x7f1205cd;
    public static final int library_commonslang3_libraryDescription=0x7f1205ce;
    public static final int library_commonslang3_libraryName=0x7f1205cf;
    public static final int library_commonslang3_libraryVersion=0x7f1205d0;
    public static final int library_commonslang3_libraryWebsite=0x7f1205d1;
    public static final int library_commonslang3_licenseId=0x7f1205d2;
    public static final int library_commonslang3_repositoryLink=0x7f1205d3;
    public static final int library_context_menu_android_author=0x7f1205d4;
    public static final int library_context_menu_android_authorWebsite=0x7f1205d5;
    public static final int library_context_menu_android_classPath=0x7f1205d6;
    public static final int library_context_menu_android_isOpenSource=0x7f1205d7;
    public static final int library_context_menu_android_libraryDescription=0x7f1205d8;
    public static final int library_context_menu_android_libraryName=0x7f1205d9;
    public static final int library_context_menu_android_libraryVersion=0x7f1205da;
    public static final int library_context_menu_android_libraryWebsite=0x7f1205db;
    public static final int library_context_menu_android_licenseId=0x7f1205dc;
    public static final int library_context_menu_android_repositoryLink=0x7f1205dd;
    public static final int library_customactivityoncrash_author=0x7f1205de;
    public static final int library_customactivityoncrash_authorWebsite=0x7f1205df;
    public static final int library_customactivityoncrash_classPath=0x7f1205e0;
    public static final int library_customactivityoncrash_isOpenSource=0x7f1205e1;
    public static final int library_customactivityoncrash_libraryDescription=0x7f1205e2;
    public static final int library_customactivityoncrash_libraryName=0x7f1205e3;
    public static final int library_customactivityoncrash_libraryVersion=0x7f1205e4;
    public static final int library_customactivityoncrash_libraryWebsite=0x7f1205e5;
    public static final int library_customactivityoncrash_licenseId=0x7f1205e6;
    public static final int library_customactivityoncrash_repositoryLink=0x7f1205e7;
    public static final int library_customtabshelper_author=0x7f1205e8;
    public static final int library_customtabshelper_authorWebsite=0x7f1205e9;
    public static final int library_customtabshelper_classPath=0x7f1205ea;
    public static final int library_customtabshelper_isOpenSource=0x7f1205eb;
    public static final int library_customtabshelper_libraryDescription=0x7f1205ec;
    public static final int library_customtabshelper_libraryName=0x7f1205ed;
    public static final int library_customtabshelper_libraryVersion=0x7f1205ee;
    public static final int library_customtabshelper_libraryWebsite=0x7f1205ef;
    public static final int library_customtabshelper_licenseId=0x7f1205f0;
    public static final int library_customtabshelper_repositoryLink=0x7f1205f1;
    /**
     * dbflow holds ten ids, 0x7f1205f2 to 0x7f1205fb, and follows customtabshelper because 'd' is
     * above 'c' at the first letter; its last id plus one gives ddplist_author at 0x7f1205fc.
     */
    public static final int library_dbflow_author=0x7f1205f2;
    public static final int library_dbflow_authorWebsite=0x7f1205f3;
    public static final int library_dbflow_classPath=0x7f1205f4;
    public static final int library_dbflow_isOpenSource=0x7f1205f5;
    public static final int library_dbflow_libraryDescription=0x7f1205f6;
    public static final int library_dbflow_libraryName=0x7f1205f7;
    public static final int library_dbflow_libraryVersion=0x7f1205f8;
    public static final int library_dbflow_libraryWebsite=0x7f1205f9;
    public static final int library_dbflow_licenseId=0x7f1205fa;
    public static final int library_dbflow_repositoryLink=0x7f1205fb;
    /**
     * ddplist has no authorWebsite key, so its classPath takes the index right after author
     * (0x7f1205fd).
     */
    public static final int library_ddplist_author=0x7f1205fc;
    public static final int library_ddplist_classPath=0x7f1205fd;
    public static final int library_ddplist_isOpenSource=0x7f1205fe;
    public static final int library_ddplist_libraryDescription=0x7f1205ff;
    public static final int library_ddplist_libraryName=0x7f120600;
    public static final int library_ddplist_libraryVersion=0x7f120601;
    public static final int library_ddplist_libraryWebsite=0x7f120602;
    public static final int library_ddplist_licenseId=0x7f120603;
    public static final int library_ddplist_owner=0x7f120604;
    public static final int library_ddplist_repositoryLink=0x7f120605;
    public static final int library_ddplist_year=0x7f120606;
    /**
     * design follows ddplist because at the second letter 'd', 0x64, is below 'e', 0x65. It is a
     * twelve-key block, 0x7f120607 to 0x7f120612, whose owner and year at 0x7f120610 and
     * 0x7f120612 sit on either side of repositoryLink.
     */
    public static final int library_design_author=0x7f120607;
    public static final int library_design_authorWebsite=0x7f120608;
    public static final int library_design_classPath=0x7f120609;
    public static final int library_design_isOpenSource=0x7f12060a;
    public static final int library_design_libraryDescription=0x7f12060b;
    public static final int library_design_libraryName=0x7f12060c;
    public static final int library_design_libraryVersion=0x7f12060d;
    public static final int library_design_libraryWebsite=0x7f12060e;
    public static final int library_design_licenseId=0x7f12060f;
    public static final int library_design_owner=0x7f120610;
    public static final int library_design_repositoryLink=0x7f120611;
    public static final int library_design_year=0x7f120612;
    public static final int library_discreteseekbar_author=0x7f120613;
    public static final int library_discreteseekbar_authorWebsite=0x7f120614;
    public static final int library_discreteseekbar_classPath=0x7f120615;
    public static final int library_discreteseekbar_isOpenSource=0x7f120616;
    public static final int library_discreteseekbar_libraryDescription=0x7f120617;
    public static final int library_discreteseekbar_libraryName=0x7f120618;
    public static final int library_discreteseekbar_libraryVersion=0x7f120619;
    public static final int library_discreteseekbar_libraryWebsite=0x7f12061a;
    public static final int library_discreteseekbar_licenseId=0x7f12061b;
    public static final int library_discreteseekbar_repositoryLink=0x7f12061c;
    public static final int library_dynamicrecyclerview_author=0x7f12061d;
    public static final int library_dynamicrecyclerview_authorWebsite=0x7f12061e;
    public static final int library_dynamicrecyclerview_classPath=0x7f12061f;
    public static final int library_dynamicrecyclerview_isOpenSource=0x7f120620;
    public static final int library_dynamicrecyclerview_libraryDescription=0x7f120621;
    public static final int library_dynamicrecyclerview_libraryName=0x7f120622;
    public static final int library_dynamicrecyclerview_libraryVersion=0x7f120623;
    public static final int library_dynamicrecyclerview_libraryWebsite=0x7f120624;
    public static final int library_dynamicrecyclerview_licenseId=0x7f120625;
    public static final int library_dynamicrecyclerview_repositoryLink=0x7f120626;
    public static final int library_earl_author=0x7f120627;
    public static final int library_earl_authorWebsite=0x7f120628;
    public static final int library_earl_classPath=0x7f120629;
    public static final int library_earl_isOpenSource=0x7f12062a;
    public static final int library_earl_libraryDescription=0x7f12062b;
    public static final int library_earl_libraryName=0x7f12062c;
    public static final int library_earl_libraryVersion=0x7f12062d;
    public static final int library_earl_libraryWebsite=0x7f12062e;
    public static final int library_earl_licenseId=0x7f12062f;
    public static final int library_earl_repositoryLink=0x7f120630;
    /**
     * easy_pref sorts ahead of easyandroidanimations because after the shared easy stem '_', 0x5f,
     * is below 'a', 0x61. Both are ten-key blocks and together span 0x7f120631 to 0x7f120644,
     * twenty ids.
     */
    public static final int library_easy_pref_author=0x7f120631;
    public static final int library_easy_pref_authorWebsite=0x7f120632;
    public static final int library_easy_pref_classPath=0x7f120633;
    public static final int library_easy_pref_isOpenSource=0x7f120634;
    public static final int library_easy_pref_libraryDescription=0x7f120635;
    public static final int library_easy_pref_libraryName=0x7f120636;
    public static final int library_easy_pref_libraryVersion=0x7f120637;
    public static final int library_easy_pref_libraryWebsite=0x7f120638;
    public static final int library_easy_pref_licenseId=0x7f120639;
    public static final int library_easy_pref_repositoryLink=0x7f12063a;
    public static final int library_easyandroidanimations_author=0x7f12063b;
    public static final int library_easyandroidanimations_authorWebsite=0x7f12063c;
    public static final int library_easyandroidanimations_classPath=0x7f12063d;
    public static final int library_easyandroidanimations_isOpenSource=0x7f12063e;
    public static final int library_easyandroidanimations_libraryDescription=0x7f12063f;
    public static final int library_easyandroidanimations_libraryName=0x7f120640;
    public static final int library_easyandroidanimations_libraryVersion=0x7f120641;
    public static final int library_easyandroidanimations_libraryWebsite=0x7f120642;
    public static final int library_easyandroidanimations_licenseId=0x7f120643;
    public static final int library_easyandroidanimations_repositoryLink=0x7f120644;
    /**
     * encryption has eleven keys, 0x7f120645 to 0x7f12064f: no authorWebsite, but owner and year
     * present. With authorWebsite gone, licenseId sits at author plus 7, 0x64c, and year at author
     * plus 10, 0x64f, one less than in a full twelve-key block.
     */
    public static final int library_encryption_author=0x7f120645;
    public static final int library_encryption_classPath=0x7f120646;
    public static final int library_encryption_isOpenSource=0x7f120647;
    public static final int library_encryption_libraryDescription=0x7f120648;
    public static final int library_encryption_libraryName=0x7f120649;
    public static final int library_encryption_libraryVersion=0x7f12064a;
    public static final int library_encryption_libraryWebsite=0x7f12064b;
    public static final int library_encryption_licenseId=0x7f12064c;
    public static final int library_encryption_owner=0x7f12064d;
    public static final int library_encryption_repositoryLink=0x7f12064e;
    public static final int library_encryption_year=0x7f12064f;
    /**
     * exomedia precedes exoplayer at the fourth letter, 'm' before 'p'. Both are ten-key blocks,
     * and between them they take 0x7f120650 to 0x7f120663, twenty ids with no gap at the border.
     */
    public static final int library_exomedia_author=0x7f120650;
    public static final int library_exomedia_authorWebsite=0x7f120651;
    public static final int library_exomedia_classPath=0x7f120652;
    public static final int library_exomedia_isOpenSource=0x7f120653;
    public static final int library_exomedia_libraryDescription=0x7f120654;
    public static final int library_exomedia_libraryName=0x7f120655;
    public static final int library_exomedia_libraryVersion=0x7f120656;
    public static final int library_exomedia_libraryWebsite=0x7f120657;
    public static final int library_exomedia_licenseId=0x7f120658;
    public static final int library_exomedia_repositoryLink=0x7f120659;
    public static final int library_exoplayer_author=0x7f12065a;
    public static final int library_exoplayer_authorWebsite=0x7f12065b;
    public static final int library_exoplayer_classPath=0x7f12065c;
    public static final int library_exoplayer_isOpenSource=0x7f12065d;
    public static final int library_exoplayer_libraryDescription=0x7f12065e;
    public static final int library_exoplayer_libraryName=0x7f12065f;
    public static final int library_exoplayer_libraryVersion=0x7f120660;
    public static final int library_exoplayer_libraryWebsite=0x7f120661;
    public static final int library_exoplayer_licenseId=0x7f120662;
    public static final int library_exoplayer_repositoryLink=0x7f120663;
    /**
     * fastadapter has eleven keys, 0x7f120664 to 0x7f12066e, with no classPath but with owner and
     * year. Its licenseId at 0x7f12066b is author plus 7 and owner at 0x7f12066c sits just after
     * it, the same shape as androidannotations up to licenseId, then the owner-and-year tail of
     * the twelve-key blocks.
     */
    public static final int library_fastadapter_author=0x7f120664;
    public static final int library_fastadapter_authorWebsite=0x7f120665;
    public static final int library_fastadapter_isOpenSource=0x7f120666;
    public static final int library_fastadapter_libraryDescription=0x7f120667;
    public static final int library_fastadapter_libraryName=0x7f120668;
    public static final int library_fastadapter_libraryVersion=0x7f120669;
    public static final int library_fastadapter_libraryWebsite=0x7f12066a;
    public static final int library_fastadapter_licenseId=0x7f12066b;
    public static final int library_fastadapter_owner=0x7f12066c;
    public static final int library_fastadapter_repositoryLink=0x7f12066d;
    public static final int library_fastadapter_year=0x7f12066e;
    /**
     * The five-key block below has author, libraryName, licenseId, owner and year, at 0x7f12066f
     * to 0x7f120673, and no isOpenSource. It is the shortest block with both a libraryName and a
     * licenseId, so a loop that reads isOpenSource for every library gets no field for this one.
     */
    public static final int library_firebase_author=0x7f12066f;
    public static final int library_firebase_libraryName=0x7f120670;
    public static final int library_firebase_licenseId=0x7f120671;
    public static final int library_firebase_owner=0x7f120672;
    public static final int library_firebase_year=0x7f120673;
    public static final int library_flexboxlayout_author=0x7f120674;
    public static final int library_flexboxlayout_authorWebsite=0x7f120675;
    public static final int library_flexboxlayout_classPath=0x7f120676;
    public static final int library_flexboxlayout_isOpenSource=0x7f120677;
    public static final int library_flexboxlayout_libraryDescription=0x7f120678;
    public static final int library_flexboxlayout_libraryName=0x7f120679;
    public static final int library_flexboxlayout_libraryVersion=0x7f12067a;
    public static final int library_flexboxlayout_libraryWebsite=0x7f12067b;
    public static final int library_flexboxlayout_licenseId=0x7f12067c;
    public static final int library_flexboxlayout_repositoryLink=0x7f12067d;
    /**
     * flexibleAdapter has the six-key set of author, isOpenSource, libraryName, licenseId, owner
     * and year, 0x7f12067e to 0x7f120683. It follows flexboxlayout because after flex 'b' is below
     * 'i'; the uppercase A later in its name plays no part in that order.
     */
    public static final int library_flexibleAdapter_author=0x7f12067e;
    public static final int library_flexibleAdapter_isOpenSource=0x7f12067f;
    public static final int library_flexibleAdapter_libraryName=0x7f120680;
    public static final int library_flexibleAdapter_licenseId=0x7f120681;
    public static final int library_flexibleAdapter_owner=0x7f120682;
    public static final int library_flexibleAdapter_year=0x7f120683;
    public static final int library_floatingsearchview_author=0x7f120684;
    public static final int library_floatingsearchview_authorWebsite=0x7f120685;
    public static final int library_floatingsearchview_classPath=0x7f120686;
    public static final int library_floatingsearchview_isOpenSource=0x7f120687;
    public static final int library_floatingsearchview_libraryDescription=0x7f120688;
    public static final int library_floatingsearchview_libraryName=0x7f120689;
    public static final int library_floatingsearchview_libraryVersion=0x7f12068a;
    public static final int library_floatingsearchview_libraryWebsite=0x7f12068b;
    public static final int library_floatingsearchview_licenseId=0x7f12068c;
    public static final int library_floatingsearchview_repositoryLink=0x7f12068d;
    /**
     * The block below has eight keys, author at 0x7f12068e through licenseId at 0x7f120695, with
     * no authorWebsite, so classPath takes author plus 1. No repositoryLink field is declared for
     * this library, so the field after its licenseId belongs to another library.
     */
    public static final int library_foursquareAndroidOauth_author=0x7f12068e;
    public static final int library_foursquareAndroidOauth_classPath=0x7f12068f;
    public static final int library_foursquareAndroidOauth_isOpenSource=0x7f120690;
    public static final int library_foursquareAndroidOauth_libraryDescription=0x7f120691;
    public static final int library_foursquareAndroidOauth_libraryName=0x7f120692;
    public static final int library_foursquareAndroidOauth_libraryVersion=0x7f120693;
    public static final int library_foursquareAndroidOauth_libraryWebsite=0x7f120694;
    public static final int library_foursquareAndroidOauth_licenseId=0x7f120695;
    /**
     * Values jump here: 0x7f1207e6 minus 0x7f120695 is 0x151, 337, where every earlier step
     * between neighbours is 1. Code that derives one id from another by adding an offset gives
     * wrong results across this point. This is the only materialratingbar field, so that library's
     * author or libraryName has no field to reach it through.
     */
    public static final int library_materialratingbar_repositoryLink=0x7f1207e6;
    /**
     * Steps of one resume from here: the ten-key block below runs 0x7f1207e7 to 0x7f1207f0,
     * directly after materialratingbar_repositoryLink, and every field from here down again sits
     * one above the field before it.
     */
    public static final int library_mixpanelandroid_author=0x7f1207e7;
    public static final int library_mixpanelandroid_authorWebsite=0x7f1207e8;
    public static final int library_mixpanelandroid_classPath=0x7f1207e9;
    public static final int library_mixpanelandroid_isOpenSource=0x7f1207ea;
    public static final int library_mixpanelandroid_libraryDescription=0x7f1207eb;
    public static final int library_mixpanelandroid_libraryName=0x7f1207ec;
    public static final int library_mixpanelandroid_libraryVersion=0x7f1207ed;
    public static final int library_mixpanelandroid_libraryWebsite=0x7f1207ee;
    public static final int library_mixpanelandroid_licenseId=0x7f1207ef;
    public static final int library_mixpanelandroid_repositoryLink=0x7f1207f0;
    /**
     * moshi is a ten-key block, 0x7f1207f1 to 0x7f1207fa; 0x7fa minus 0x7f1 is 9, plus one gives
     * 10.
     */
    public static final int library_moshi_author=0x7f1207f1;
    public static final int library_moshi_authorWebsite=0x7f1207f2;
    public static final int library_moshi_classPath=0x7f1207f3;
    public static final int library_moshi_isOpenSource=0x7f1207f4;
    public static final int library_moshi_libraryDescription=0x7f1207f5;
    public static final int library_moshi_libraryName=0x7f1207f6;
    public static final int library_moshi_libraryVersion=0x7f1207f7;
    public static final int library_moshi_libraryWebsite=0x7f1207f8;
    public static final int library_moshi_licenseId=0x7f1207f9;
    public static final int library_moshi_repositoryLink=0x7f1207fa;
    /**
     * mpandroidchart has twelve keys, 0x7f1207fb to 0x7f120806. Its libraryName, 0x7f120800,
     * follows libraryDescription, 0x7f1207ff, with the carry into the next hex digit; that is
     * plain int addition, so the block stays contiguous.
     */
    public static final int library_mpandroidchart_author=0x7f1207fb;
    public static final int library_mpandroidchart_authorWebsite=0x7f1207fc;
    public static final int library_mpandroidchart_classPath=0x7f1207fd;
    public static final int library_mpandroidchart_isOpenSource=0x7f1207fe;
    public static final int library_mpandroidchart_libraryDescription=0x7f1207ff;
    public static final int library_mpandroidchart_libraryName=0x7f120800;
    public static final int library_mpandroidchart_libraryVersion=0x7f120801;
    public static final int library_mpandroidchart_libraryWebsite=0x7f120802;
    public static final int library_mpandroidchart_licenseId=0x7f120803;
    public static final int library_mpandroidchart_owner=0x7f120804;
    public static final int library_mpandroidchart_repositoryLink=0x7f120805;
    public static final int library_mpandroidchart_year=0x7f120806;
    /**
     * multidex is a twelve-key block, 0x7f120807 to 0x7f120812, with owner at 0x7f120810 and year
     * at 0x7f120812; it follows mpandroidchart because at the second letter 'u' is above 'p'.
     */
    public static final int library_multidex_author=0x7f120807;
    public static final int library_multidex_authorWebsite=0x7f120808;
    public static final int library_multidex_classPath=0x7f120809;
    public static final int library_multidex_isOpenSource=0x7f12080a;
    public static final int library_multidex_libraryDescription=0x7f12080b;
    public static final int library_multidex_libraryName=0x7f12080c;
    public static final int library_multidex_libraryVersion=0x7f12080d;
    public static final int library_multidex_libraryWebsite=0x7f12080e;
    public static final int library_multidex_licenseId=0x7f12080f;
    public static final int library_multidex_owner=0x7f120810;
    public static final int library_multidex_repositoryLink=0x7f120811;
    public static final int library_multidex_year=0x7f120812;
    public static final int library_observablescrollview_author=0x7f120813;
    public static final int library_observablescrollview_authorWebsite=0x7f120814;
    public static final int library_observablescrollview_classPath=0x7f120815;
    public static final int library_observablescrollview_isOpenSource=0x7f120816;
    public static final int library_observablescrollview_libraryDescription=0x7f120817;
    public static final int library_observablescrollview_libraryName=0x7f120818;
    public static final int library_observablescrollview_libraryVersion=0x7f120819;
    public static final int library_observablescrollview_libraryWebsite=0x7f12081a;
    public static final int library_observablescrollview_licenseId=0x7f12081b;
    public static final int library_observablescrollview_repositoryLink=0x7f12081c;
    /**
     * okio has all twelve keys, 0x7f12081d to 0x7f120828, and comes after observablescrollview
     * because 'k' is above 'b' at the second letter.
     */
    public static final int library_okio_author=0x7f12081d;
    public static final int library_okio_authorWebsite=0x7f12081e;
    public static final int library_okio_classPath=0x7f12081f;
    public static final int library_okio_isOpenSource=0x7f120820;
    public static final int library_okio_libraryDescription=0x7f120821;
    public static final int library_okio_libraryName=0x7f120822;
    public static final int library_okio_libraryVersion=0x7f120823;
    public static final int library_okio_libraryWebsite=0x7f120824;
    public static final int library_okio_licenseId=0x7f120825;
    public static final int library_okio_owner=0x7f120826;
    public static final int library_okio_repositoryLink=0x7f120827;
    public static final int library_okio_year=0x7f120828;
    /**
     * ollie follows okio because 'l' is above 'k' at the second letter, and it is a ten-key block,
     * 0x7f120829 to 0x7f120832, so its repositoryLink follows licenseId directly.
     */
    public static final int library_ollie_author=0x7f120829;
    public static final int library_ollie_authorWebsite=0x7f12082a;
    public static final int library_ollie_classPath=0x7f12082b;
    public static final int library_ollie_isOpenSource=0x7f12082c;
    public static final int library_ollie_libraryDescription=0x7f12082d;
    public static final int library_ollie_libraryName=0x7f12082e;
    public static final int library_ollie_libraryVersion=0x7f12082f;
    public static final int library_ollie_libraryWebsite=0x7f120830;
    public static final int library_ollie_licenseId=0x7f120831;
    public static final int library_ollie_repositoryLink=0x7f120832;
    public static final int library_parallaxscroll_author=0x7f120833;
    public static final int library_parallaxscroll_authorWebsite=0x7f120834;
    public static final int library_parallaxscroll_classPath=0x7f120835;
    public static final int library_parallaxscroll_isOpenSource=0x7f120836;
    public static final int library_parallaxscroll_libraryDescription=0x7f120837;
    public static final int library_parallaxscroll_libraryName=0x7f120838;
    public static final int library_parallaxscroll_libraryVersion=0x7f120839;
    public static final int library_parallaxscroll_libraryWebsite=0x7f12083a;
    public static final int library_parallaxscroll_licenseId=0x7f12083b;
    public static final int library_parallaxscroll_repositoryLink=0x7f12083c;
    /**
     * The nine-key block below has no licenseId: libraryWebsite at 0x7f120844 is followed straight
     * by repositoryLink at 0x7f120845. A lookup of a licence id for this library has no field to
     * use, so code walking all libraries must cope with that key being absent.
     */
    public static final int library_paymill_author=0x7f12083d;
    public static final int library_paymill_authorWebsite=0x7f12083e;
    public static final int library_paymill_classPath=0x7f12083f;
    public static final int library_paymill_isOpenSource=0x7f120840;
    public static final int library_paymill_libraryDescription=0x7f120841;
    public static final int library_paymill_libraryName=0x7f120842;
    public static final int library_paymill_libraryVersion=0x7f120843;
    public static final int library_paymill_libraryWebsite=0x7f120844;
    public static final int library_paymill_repositoryLink=0x7f120845;
    public static final int library_permissionsdispatcher_author=0x7f120846;
    public static final int library_permissionsdispatcher_authorWebsite=0x7f120847;
    public static final int library_permissionsdispatcher_classPath=0x7f120848;
    public static final int library_permissionsdispatcher_isOpenSource=0x7f120849;
    public static final int library_permissionsdispatcher_libraryDescription=0x7f12084a;
    public static final int library_permissionsdispatcher_libraryName=0x7f12084b;
    public static final int library_permissionsdispatcher_libraryVersion=0x7f12084c;
    public static final int library_permissionsdispatcher_libraryWebsite=0x7f12084d;
    public static final int library_permissionsdispatcher_licenseId=0x7f12084e;
    public static final int library_permissionsdispatcher_repositoryLink=0x7f12084f;
    /**
     * photoview is a twelve-key block, 0x7f120850 to 0x7f12085b; its owner and year at 0x7f120859
     * and 0x7f12085b put it in the set of libraries that carry both.
     */
    public static final int library_photoview_author=0x7f120850;
    public static final int library_photoview_authorWebsite=0x7f120851;
    public static final int library_photoview_classPath=0x7f120852;
    public static final int library_photoview_isOpenSource=0x7f120853;
    public static final int library_photoview_libraryDescription=0x7f120854;
    public static final int library_photoview_libraryName=0x7f120855;
    public static final int library_photoview_libraryVersion=0x7f120856;
    public static final int library_photoview_libraryWebsite=0x7f120857;
    public static final int library_photoview_licenseId=0x7f120858;
    public static final int library_photoview_owner=0x7f120859;
    public static final int library_photoview_repositoryLink=0x7f12085a;
    public static final int library_photoview_year=0x7f12085b;
    public static final int library_priorityjobqueue_author=0x7f12085c;
    public static final int library_priorityjobqueue_authorWebsite=0x7f12085d;
    public static final int library_priorityjobqueue_classPath=0x7f12085e;
    public static final int library_priorityjobqueue_isOpenSource=0x7f12085f;
    public static final int library_priorityjobqueue_libraryDescription=0x7f120860;
    public static final int library_priorityjobqueue_libraryName=0x7f120861;
    public static final int library_priorityjobqueue_libraryVersion=0x7f120862;
    public static final int library_priorityjobqueue_libraryWebsite=0x7f120863;
    public static final int library_priorityjobqueue_licenseId=0x7f120864;
    public static final int library_priorityjobqueue_repositoryLink=0x7f120865;
    public static final int library_qcircledesigntemplate_author=0x7f120866;
    public static final int library_qcircledesigntemplate_authorWebsite=0x7f120867;
    public static final int library_qcircledesigntemplate_classPath=0x7f120868;
    public static final int library_qcircledesigntemplate_isOpenSource=0x7f120869;
    public static final int library_qcircledesigntemplate_libraryDescription=0x7f12086a;
    public static final int library_qcircledesigntemplate_libraryName=0x7f12086b;
    public static final int library_qcircledesigntemplate_libraryVersion=0x7f12086c;
    public static final int library_qcircledesigntemplate_libraryWebsite=0x7f12086d;
    public static final int library_qcircledesigntemplate_licenseId=0x7f12086e;
    public static final int library_qcircledesigntemplate_repositoryLink=0x7f12086f;
    /**
     * qslide has eight keys, 0x7f120870 to 0x7f120877: no classPath and no repositoryLink. Its
     * block ends at licenseId, so reactivenetwork_author follows at 0x7f120878, and code that
     * reads a repositoryLink for each library finds none here.
     */
    public static final int library_qslide_author=0x7f120870;
    public static final int library_qslide_authorWebsite=0x7f120871;
    public static final int library_qslide_isOpenSource=0x7f120872;
    public static final int library_qslide_libraryDescription=0x7f120873;
    public static final int library_qslide_libraryName=0x7f120874;
    public static final int library_qslide_libraryVersion=0x7f120875;
    public static final int library_qslide_libraryWebsite=0x7f120876;
    public static final int library_qslide_licenseId=0x7f120877;
    /**
     * reactivenetwork is a twelve-key block, 0x7f120878 to 0x7f120883, and sorts before rebound
     * because after re 'a' is below 'b'.
     */
    public static final int library_reactivenetwork_author=0x7f120878;
    public static final int library_reactivenetwork_authorWebsite=0x7f120879;
    public static final int library_reactivenetwork_classPath=0x7f12087a;
    public static final int library_reactivenetwork_isOpenSource=0x7f12087b;
    public static final int library_reactivenetwork_libraryDescription=0x7f12087c;
    public static final int library_reactivenetwork_libraryName=0x7f12087d;
    public static final int library_reactivenetwork_libraryVersion=0x7f12087e;
    public static final int library_reactivenetwork_libraryWebsite=0x7f12087f;
    public static final int library_reactivenetwork_licenseId=0x7f120880;
    public static final int library_reactivenetwork_owner=0x7f120881;
    public static final int library_reactivenetwork_repositoryLink=0x7f120882;
    public static final int library_reactivenetwork_year=0x7f120883;
    public static final int library_rebound_author=0x7f120884;
    public static final int library_rebound_authorWebsite=0x7f120885;
    public static final int library_rebound_classPath=0x7f120886;
    public static final int library_rebound_isOpenSource=0x7f120887;
    public static final int library_rebound_libraryDescription=0x7f120888;
    public static final int library_rebound_libraryName=0x7f120889;
    public static final int library_rebound_libraryVersion=0x7f12088a;
    public static final int library_rebound_libraryWebsite=0x7f12088b;
    public static final int library_rebound_licenseId=0x7f12088c;
    public static final int library_rebound_repositoryLink=0x7f12088d;
    /**
     * recyclerview_v7 sorts ahead of recyclerviewanimators because after the shared recyclerview
     * stem '_', 0x5f, is below 'a', 0x61. It holds twelve ids, 0x7f12088e to 0x7f120899.
     */
    public static final int library_recyclerview_v7_author=0x7f12088e;
    public static final int library_recyclerview_v7_authorWebsite=0x7f12088f;
    public static final int library_recyclerview_v7_classPath=0x7f120890;
    public static final int library_recyclerview_v7_isOpenSource=0x7f120891;
    public static final int library_recyclerview_v7_libraryDescription=0x7f120892;
    public static final int library_recyclerview_v7_libraryName=0x7f120893;
    public static final int library_recyclerview_v7_libraryVersion=0x7f120894;
    public static final int library_recyclerview_v7_libraryWebsite=0x7f120895;
    public static final int library_recyclerview_v7_licenseId=0x7f120896;
    public static final int library_recyclerview_v7_owner=0x7f120897;
    public static final int library_recyclerview_v7_repositoryLink=0x7f120898;
    public static final int library_recyclerview_v7_year=0x7f120899;
    public static final int library_recyclerviewanimators_author=0x7f12089a;
    public static final int library_recyclerviewanimators_authorWebsite=0x7f12089b;
    public static final int library_recyclerviewanimators_classPath=0x7f12089c;
    public static final int library_recyclerviewanimators_isOpenSource=0x7f12089d;
    public static final int library_recyclerviewanimators_libraryDescription=0x7f12089e;
    public static final int library_recyclerviewanimators_libraryName=0x7f12089f;
    public static final int library_recyclerviewanimators_libraryVersion=0x7f1208a0;
    public static final int library_recyclerviewanimators_libraryWebsite=0x7f1208a1;
    public static final int library_recyclerviewanimators_licenseId=0x7f1208a2;
    public static final int library_recyclerviewanimators_repositoryLink=0x7f1208a3;
    public static final int library_retrolambda_author=0x7f1208a4;
    public static final int library_retrolambda_authorWebsite=0x7f1208a5;
    public static final int library_retrolambda_classPath=0x7f1208a6;
    public static final int library_retrolambda_isOpenSource=0x7f1208a7;
    public static final int library_retrolambda_libraryDescription=0x7f1208a8;
    public static final int library_retrolambda_libraryName=0x7f1208a9;
    public static final int library_retrolambda_libraryVersion=0x7f1208aa;
    public static final int library_retrolambda_libraryWebsite=0x7f1208ab;
    public static final int library_retrolambda_licenseId=0x7f1208ac;
    public static final int library_retrolambda_repositoryLink=0x7f1208ad;
    public static final int library_robotocalendarview_author=0x7f1208ae;
    public static final int library_robotocalendarview_authorWebsite=0x7f1208af;
    public static final int library_robotocalendarview_classPath=0x7f1208b0;
    public static final int library_robotocalendarview_isOpenSource=0x7f1208b1;
    public static final int library_robotocalendarview_libraryDescription=0x7f1208b2;
    public static final int library_robotocalendarview_libraryName=0x7f1208b3;
    public static final int library_robotocalendarview_libraryVersion=0x7f1208b4;
    public static final int library_robotocalendarview_libraryWebsite=0x7f1208b5;
    public static final int library_robotocalendarview_licenseId=0x7f1208b6;
    public static final int library_robotocalendarview_repositoryLink=0x7f1208b7;
    /**
     * rxJavaAndroid comes before rxandroid because uppercase 'J', 0x4a, is below lowercase 'a',
     * 0x61, so case alone changes a name's place. The block has nine keys, 0x7f1208b8 to
     * 0x7f1208c0, with no classPath, so its licenseId is author plus 7.
     */
    public static final int library_rxJavaAndroid_author=0x7f1208b8;
    public static final int library_rxJavaAndroid_authorWebsite=0x7f1208b9;
    public static final int library_rxJavaAndroid_isOpenSource=0x7f1208ba;
    public static final int library_rxJavaAndroid_libraryDescription=0x7f1208bb;
    public static final int library_rxJavaAndroid_libraryName=0x7f1208bc;
    public static final int library_rxJavaAndroid_libraryVersion=0x7f1208bd;
    public static final int library_rxJavaAndroid_libraryWebsite=0x7f1208be;
    public static final int library_rxJavaAndroid_licenseId=0x7f1208bf;
    public static final int library_rxJavaAndroid_repositoryLink=0x7f1208c0;
    /**
     * rxandroid, rxjava, rxkotlin and rxlifecycle are four twelve-key blocks in a row, 0x7f1208c1
     * to 0x7f1208f0: 0x8f0 minus 0x8c1 is 0x2f, 47, plus one gives 48, four times twelve.
     */
    public static final int library_rxandroid_author=0x7f1208c1;
    public static final int library_rxandroid_authorWebsite=0x7f1208c2;
    public static final int library_rxandroid_classPath=0x7f1208c3;
    public static final int library_rxandroid_isOpenSource=0x7f1208c4;
    public static final int library_rxandroid_libraryDescription=0x7f1208c5;
    public static final int library_rxandroid_libraryName=0x7f1208c6;
    public static final int library_rxandroid_libraryVersion=0x7f1208c7;
    public static final int library_rxandroid_libraryWebsite=0x7f1208c8;
    public static final int library_rxandroid_licenseId=0x7f1208c9;
    public static final int library_rxandroid_owner=0x7f1208ca;
    public static final int library_rxandroid_repositoryLink=0x7f1208cb;
    public static final int library_rxandroid_year=0x7f1208cc;
    public static final int library_rxjava_author=0x7f1208cd;
    public static final int library_rxjava_authorWebsite=0x7f1208ce;
    public static final int library_rxjava_classPath=0x7f1208cf;
    public static final int library_rxjava_isOpenSource=0x7f1208d0;
    public static final int library_rxjava_libraryDescription=0x7f1208d1;
    public static final int library_rxjava_libraryName=0x7f1208d2;
    public static final int library_rxjava_libraryVersion=0x7f1208d3;
    public static final int library_rxjava_libraryWebsite=0x7f1208d4;
    public static final int library_rxjava_licenseId=0x7f1208d5;
    public static final int library_rxjava_owner=0x7f1208d6;
    public static final int library_rxjava_repositoryLink=0x7f1208d7;
    public static final int library_rxjava_year=0x7f1208d8;
    public static final int library_rxkotlin_author=0x7f1208d9;
    public static final int library_rxkotlin_authorWebsite=0x7f1208da;
    public static final int library_rxkotlin_classPath=0x7f1208db;
    public static final int library_rxkotlin_isOpenSource=0x7f1208dc;
    public static final int library_rxkotlin_libraryDescription=0x7f1208dd;
    public static final int library_rxkotlin_libraryName=0x7f1208de;
    public static final int library_rxkotlin_libraryVersion=0x7f1208df;
    public static final int library_rxkotlin_libraryWebsite=0x7f1208e0;
    public static final int library_rxkotlin_licenseId=0x7f1208e1;
    public static final int library_rxkotlin_owner=0x7f1208e2;
    public static final int library_rxkotlin_repositoryLink=0x7f1208e3;
    public static final int library_rxkotlin_year=0x7f1208e4;
    public static final int library_rxlifecycle_author=0x7f1208e5;
    public static final int library_rxlifecycle_authorWebsite=0x7f1208e6;
    public static final int library_rxlifecycle_classPath=0x7f1208e7;
    public static final int library_rxlifecycle_isOpenSource=0x7f1208e8;
    public static final int library_rxlifecycle_libraryDescription=0x7f1208e9;
    public static final int library_rxlifecycle_libraryName=0x7f1208ea;
    public static final int library_rxlifecycle_libraryVersion=0x7f1208eb;
    public static final int library_rxlifecycle_libraryWebsite=0x7f1208ec;
    public static final int library_rxlifecycle_licenseId=0x7f1208ed;
    public static final int library_rxlifecycle_owner=0x7f1208ee;
    public static final int library_rxlifecycle_repositoryLink=0x7f1208ef;
    public static final int library_rxlifecycle_year=0x7f1208f0;
    /**
     * seismic has all twelve keys, 0x7f1208f1 to 0x7f1208fc, and is the last block here with owner
     * and year.
     */
    public static final int library_seismic_author=0x7f1208f1;
    public static final int library_seismic_authorWebsite=0x7f1208f2;
    public static final int library_seismic_classPath=0x7f1208f3;
    public static final int library_seismic_isOpenSource=0x7f1208f4;
    public static final int library_seismic_libraryDescription=0x7f1208f5;
    public static final int library_seismic_libraryName=0x7f1208f6;
    public static final int library_seismic_libraryVersion=0x7f1208f7;
    public static final int library_seismic_libraryWebsite=0x7f1208f8;
    public static final int library_seismic_licenseId=0x7f1208f9;
    public static final int library_seismic_owner=0x7f1208fa;
    public static final int library_seismic_repositoryLink=0x7f1208fb;
    public static final int library_seismic_year=0x7f1208fc;
    /**
     * side_menu_android follows seismic because 'i' is above 'e' at the second letter, and
     * precedes simpleratingview because 'd' is below 'm' at the third. It is a ten-key block,
     * 0x7f1208fd to 0x7f120906.
     */
    public static final int library_side_menu_android_author=0x7f1208fd;
    public static final int library_side_menu_android_authorWebsite=0x7f1208fe;
    public static final int library_side_menu_android_classPath=0x7f1208ff;
    public static final int library_side_menu_android_isOpenSource=0x7f120900;
    public static final int library_side_menu_android_libraryDescription=0x7f120901;
    public static final int library_side_menu_android_libraryName=0x7f120902;
    public static final int library_side_menu_android_libraryVersion=0x7f120903;
    public static final int library_side_menu_android_libraryWebsite=0x7f120904;
    public static final int library_side_menu_android_licenseId=0x7f120905;
    public static final int library_side_menu_android_repositoryLink=0x7f120906;
    public static final int library_simpleratingview_author=0x7f120907;
    public static final int library_simpleratingview_authorWebsite=0x7f120908;
    public static final int library_simpleratingview_classPath=0x7f120909;
    public static final int library_simpleratingview_isOpenSource=0x7f12090a;
    public static final int library_simpleratingview_libraryDescription=0x7f12090b;
    public static final int library_simpleratingview_libraryName=0x7f12090c;
    public static final int library_simpleratingview_libraryVersion=0x7f12090d;
    public static final int library_simpleratingview_libraryWebsite=0x7f12090e;
    public static final int library_simpleratingview_licenseId=0x7f12090f;
    public static final int library_simpleratingview_repositoryLink=0x7f120910;
    public static final int library_smarttablayout_author=0x7f120911;
    public static final int library_smarttablayout_authorWebsite=0x7f120912;
    public static final int library_smarttablayout_classPath=0x7f120913;
    public static final int library_smarttablayout_isOpenSource=0x7f120914;
    public static final int library_smarttablayout_libraryDescription=0x7f120915;
    public static final int library_smarttablayout_libraryName=0x7f120916;
    public static final int library_smarttablayout_libraryVersion=0x7f120917;
    public static final int library_smarttablayout_libraryWebsite=0x7f120918;
    public static final int library_smarttablayout_licenseId=0x7f120919;
    public static final int library_smarttablayout_repositoryLink=0x7f12091a;
    /**
     * snackbar is a ten-key block, 0x7f12091b to 0x7f120924, placed after smarttablayout because
     * 'n' is above 'm' at the second letter.
     */
    public static final int library_snackbar_author=0x7f12091b;
    public static final int library_snackbar_authorWebsite=0x7f12091c;
    public static final int library_snackbar_classPath=0x7f12091d;
    public static final int library_snackbar_isOpenSource=0x7f12091e;
    public static final int library_snackbar_libraryDescription=0x7f12091f;
    public static final int library_snackbar_libraryName=0x7f120920;
    public static final int library_snackbar_libraryVersion=0x7f120921;
    public static final int library_snackbar_libraryWebsite=0x7f120922;
    public static final int library_snackbar_licenseId=0x7f120923;
    public static final int library_snackbar_repositoryLink=0x7f120924;
    /**
     * sticky_headers_recyclerview sorts before stickylistheaders because after the shared sticky
     * stem '_', 0x5f, is below 'l', 0x6c. It holds ten ids, 0x7f120925 to 0x7f12092e.
     */
    public static final int library_sticky_headers_recyclerview_author=0x7f120925;
    public static final int library_sticky_headers_recyclerview_authorWebsite=0x7f120926;
    public static final int library_sticky_headers_recyclerview_classPath=0x7f120927;
    public static final int library_sticky_headers_recyclerview_isOpenSource=0x7f120928;
    public static final int library_sticky_headers_recyclerview_libraryDescription=0x7f120929;
    public static final int library_sticky_headers_recyclerview_libraryName=0x7f12092a;
    public static final int library_sticky_headers_recyclerview_libraryVersion=0x7f12092b;
    public static final int library_sticky_headers_recyclerview_libraryWebsite=0x7f12092c;
    public static final int library_sticky_headers_recyclerview_licenseId=0x7f12092d;
    public static final int library_sticky_headers_recyclerview_repositoryLink=0x7f12092e;
    /**
     * stickylistheaders has five keys here, author through libraryDescription at 0x7f12092f to
     * 0x7f120933, and no libraryName, licenseId or repositoryLink field, so code needing those for
     * this library has no field to name.
     */
    public static final int library_stickylistheaders_author=0x7f12092f;
    public static final int library_stickylistheaders_authorWebsite=0x7f120930;
    public static final int library_stickylistheaders_classPath=0x7f120931;
    public static final int library_stickylistheaders_isOpenSource=0x7f120932;
    /**
     * Last and highest value, 0x7f120933. From the jump at 0x7f1207e6 up to here there are 0x933
     * minus 0x7e6 plus one, 334 ids, and 653 before it, 987 in all, one per field.
     */
    public static final int library_stickylistheaders_libraryDescription=0x7f120933;
}
