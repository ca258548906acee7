package com.ralneto.datingapp;

// String resource IDs for the bundled third-party library notices.
public final class R$string {
    /**
     * Every field is a compile-time constant (static final int with a literal), so Java copies its
     * value into each class that reads it. Changing a value here has no effect on those classes
     * until they are recompiled too.
     */
    public static final int library_androidArchitectureComponents_owner=0x7f120409;
    public static final int library_androidArchitectureComponents_year=0x7f12040a;
    /**
     * Within one library the suffixes also follow character-code order. A full group has the ten
     * fields author, authorWebsite, classPath, isOpenSource, libraryDescription, libraryName,
     * libraryVersion, libraryWebsite, licenseId and repositoryLink. Where owner is present it
     * falls between licenseId and repositoryLink, and year comes last. androidBetterpickers has
     * all twelve, from 0x7f12040b to 0x7f120416.
     */
    public static final int library_androidBetterpickers_author=0x7f12040b;
    public static final int library_androidBetterpickers_authorWebsite=0x7f12040c;
    public static final int library_androidBetterpickers_classPath=0x7f12040d;
    /**
     * Each isOpenSource entry lives in this string class, so it identifies a text value, not a
     * boolean resource. Anything reading it as a flag gets a string.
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
     * androidDebugDatabse has only six entries: author, isOpenSource, libraryName, licenseId,
     * owner and year. Code that looks up its classPath, description, version, website or
     * repository link finds no constant here. The name must be used exactly as spelled.
     */
    public static final int library_androidDebugDatabse_author=0x7f120417;
    public static final int library_androidDebugDatabse_isOpenSource=0x7f120418;
    public static final int library_androidDebugDatabse_libraryName=0x7f120419;
    public static final int library_androidDebugDatabse_licenseId=0x7f12041a;
    public static final int library_androidDebugDatabse_owner=0x7f12041b;
    public static final int library_androidDebugDatabse_year=0x7f12041c;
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
     * Names are ordered by character code, not case-insensitively, and the IDs rise in that same
     * order. 'S' sorts before '_', so androidSupport comes ahead of android_advancedrecyclerview.
     * A new name belongs at its character-code position. If the numbering is kept contiguous,
     * inserting it there moves every later ID up by one.
     */
    public static final int library_androidSupport_author=0x7f120435;
    public static final int library_androidSupport_isOpenSource=0x7f120436;
    public static final int library_androidSupport_libraryName=0x7f120437;
    public static final int library_androidSupport_licenseId=0x7f120438;
    public static final int library_androidSupport_owner=0x7f120439;
    public static final int library_androidSupport_year=0x7f12043a;
    /**
     * From android_advancedrecyclerview through android_textview_linkbuilder, each library has the
     * ten standard fields but no owner or year entries.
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
     * android_upload_service is the only underscore-named library here that also carries owner and
     * year. That gives it twelve entries, 0x7f12048b to 0x7f120496.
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
     * '_' sorts before 'a', so every android_ name precedes androidannotations and the names after
     * it.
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
     * From androidasyncservice through anko, each library has exactly the ten standard fields,
     * with no owner or year. Each group therefore spans ten consecutive IDs, for example
     * 0x7f1204a0 to 0x7f1204a9 here.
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
     * The library name is androidin_appbillingv3 as written. Its suffixes follow after that full
     * prefix, like any other group.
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
     * anko follows all the android-prefixed names because 'k' sorts after 'd' at the second
     * character. It is the last library of the ten-field kind in this class.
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
     * appcompat_v7 is the only library here with an owner entry but no year entry. It has eleven
     * fields, 0x7f120536 to 0x7f120540, and 0x7f120540 is the highest ID in this class.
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
    /**
     * repositoryLink is the last entry of this group and of the class. A year entry for
     * appcompat_v7 would sort after it, so adding one would take the next value.
     */
    public static final int library_appcompat_v7_repositoryLink=0x7f120540;
}
