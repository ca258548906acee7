package com.ralneto.datingapp;

// This file is an excerpt of the generated string resource id class. It holds the
// constant ids for the library metadata strings, from library_appcompat_v7_year
// through library_foursquareAndroidOauth_licenseId.
public final class R$string {
    /**
     * Each value packs three fields: the top byte 0x7f marks the app's own package, the next byte
     * 0x13 is the type id this build gave to string resources, and the low 16 bits are the entry
     * index. For library_appcompat_v7_year that is entry 0x0541, or 1345. The whole value is
     * 0x7f130541, which is 2131952961 as a signed int. The top bit is clear, so every id here is
     * positive and none is 0, which Android treats as "no resource".
     */
    public static final int library_appcompat_v7_year=0x7f130541;
    public static final int library_appintro_author=0x7f130542;
    public static final int library_appintro_authorWebsite=0x7f130543;
    public static final int library_appintro_classPath=0x7f130544;
    public static final int library_appintro_isOpenSource=0x7f130545;
    public static final int library_appintro_libraryDescription=0x7f130546;
    public static final int library_appintro_libraryName=0x7f130547;
    public static final int library_appintro_libraryVersion=0x7f130548;
    public static final int library_appintro_libraryWebsite=0x7f130549;
    /**
     * The appintro block runs from 0x7f130542 to 0x7f13054b, ten keys with one id each. The next
     * library starts at the very next index.
     */
    public static final int library_appintro_licenseId=0x7f13054a;
    public static final int library_appintro_repositoryLink=0x7f13054b;
    /**
     * apsee has only six keys, and two of them, owner and year, do not appear for appintro. A
     * library without a given key gets no field and reserves no id. Blocks therefore differ in
     * length, and an id cannot be computed from a library's first id plus a fixed key offset.
     */
    public static final int library_apsee_author=0x7f13054c;
    public static final int library_apsee_isOpenSource=0x7f13054d;
    public static final int library_apsee_libraryName=0x7f13054e;
    public static final int library_apsee_licenseId=0x7f13054f;
    public static final int library_apsee_owner=0x7f130550;
    public static final int library_apsee_year=0x7f130551;
    public static final int library_assent_author=0x7f130552;
    public static final int library_assent_authorWebsite=0x7f130553;
    public static final int library_assent_classPath=0x7f130554;
    public static final int library_assent_isOpenSource=0x7f130555;
    public static final int library_assent_libraryDescription=0x7f130556;
    public static final int library_assent_libraryName=0x7f130557;
    public static final int library_assent_libraryVersion=0x7f130558;
    public static final int library_assent_libraryWebsite=0x7f130559;
    public static final int library_assent_licenseId=0x7f13055a;
    public static final int library_assent_repositoryLink=0x7f13055b;
    public static final int library_avatar_view_author=0x7f13055c;
    public static final int library_avatar_view_authorWebsite=0x7f13055d;
    public static final int library_avatar_view_classPath=0x7f13055e;
    public static final int library_avatar_view_isOpenSource=0x7f13055f;
    public static final int library_avatar_view_libraryDescription=0x7f130560;
    public static final int library_avatar_view_libraryName=0x7f130561;
    public static final int library_avatar_view_libraryVersion=0x7f130562;
    public static final int library_avatar_view_libraryWebsite=0x7f130563;
    public static final int library_avatar_view_licenseId=0x7f130564;
    public static final int library_avatar_view_repositoryLink=0x7f130565;
    public static final int library_bottomsheet_author=0x7f130566;
    public static final int library_bottomsheet_authorWebsite=0x7f130567;
    public static final int library_bottomsheet_classPath=0x7f130568;
    public static final int library_bottomsheet_isOpenSource=0x7f130569;
    public static final int library_bottomsheet_libraryDescription=0x7f13056a;
    public static final int library_bottomsheet_libraryName=0x7f13056b;
    public static final int library_bottomsheet_libraryVersion=0x7f13056c;
    public static final int library_bottomsheet_libraryWebsite=0x7f13056d;
    /**
     * bottomsheet carries licenseContent, licenseLink and licenseVersion where the other libraries
     * carry licenseId. A name lookup for library_bottomsheet_licenseId has no matching resource,
     * and Resources.getIdentifier returns 0 for it.
     */
    public static final int library_bottomsheet_licenseContent=0x7f13056e;
    public static final int library_bottomsheet_licenseLink=0x7f13056f;
    /**
     * licenseVersion is the last key of the bottomsheet block. repositoryLink still follows it
     * because "r" sorts after "l".
     */
    public static final int library_bottomsheet_licenseVersion=0x7f130570;
    public static final int library_bottomsheet_repositoryLink=0x7f130571;
    public static final int library_bridge_author=0x7f130572;
    public static final int library_bridge_authorWebsite=0x7f130573;
    public static final int library_bridge_classPath=0x7f130574;
    public static final int library_bridge_isOpenSource=0x7f130575;
    public static final int library_bridge_libraryDescription=0x7f130576;
    public static final int library_bridge_libraryName=0x7f130577;
    public static final int library_bridge_libraryVersion=0x7f130578;
    public static final int library_bridge_libraryWebsite=0x7f130579;
    public static final int library_bridge_licenseId=0x7f13057a;
    public static final int library_bridge_repositoryLink=0x7f13057b;
    public static final int library_caldroid_author=0x7f13057c;
    public static final int library_caldroid_authorWebsite=0x7f13057d;
    public static final int library_caldroid_classPath=0x7f13057e;
    public static final int library_caldroid_isOpenSource=0x7f13057f;
    public static final int library_caldroid_libraryDescription=0x7f130580;
    public static final int library_caldroid_libraryName=0x7f130581;
    public static final int library_caldroid_libraryVersion=0x7f130582;
    public static final int library_caldroid_libraryWebsite=0x7f130583;
    public static final int library_caldroid_licenseId=0x7f130584;
    public static final int library_caldroid_owner=0x7f130585;
    public static final int library_caldroid_repositoryLink=0x7f130586;
    public static final int library_caldroid_year=0x7f130587;
    public static final int library_calligraphy_author=0x7f130588;
    public static final int library_calligraphy_authorWebsite=0x7f130589;
    public static final int library_calligraphy_classPath=0x7f13058a;
    public static final int library_calligraphy_isOpenSource=0x7f13058b;
    public static final int library_calligraphy_libraryDescription=0x7f13058c;
    public static final int library_calligraphy_libraryName=0x7f13058d;
    public static final int library_calligraphy_libraryVersion=0x7f13058e;
    public static final int library_calligraphy_libraryWebsite=0x7f13058f;
    public static final int library_calligraphy_licenseId=0x7f130590;
    public static final int library_calligraphy_owner=0x7f130591;
    public static final int library_calligraphy_repositoryLink=0x7f130592;
    public static final int library_calligraphy_year=0x7f130593;
    public static final int library_cardlibrary_author=0x7f130594;
    public static final int library_cardlibrary_authorWebsite=0x7f130595;
    public static final int library_cardlibrary_classPath=0x7f130596;
    public static final int library_cardlibrary_isOpenSource=0x7f130597;
    public static final int library_cardlibrary_libraryDescription=0x7f130598;
    public static final int library_cardlibrary_libraryName=0x7f130599;
    public static final int library_cardlibrary_libraryVersion=0x7f13059a;
    public static final int library_cardlibrary_libraryWebsite=0x7f13059b;
    public static final int library_cardlibrary_licenseId=0x7f13059c;
    public static final int library_cardlibrary_repositoryLink=0x7f13059d;
    public static final int library_cardsuiForAndroid_author=0x7f13059e;
    public static final int library_cardsuiForAndroid_authorWebsite=0x7f13059f;
    public static final int library_cardsuiForAndroid_classPath=0x7f1305a0;
    public static final int library_cardsuiForAndroid_isOpenSource=0x7f1305a1;
    public static final int library_cardsuiForAndroid_libraryDescription=0x7f1305a2;
    public static final int library_cardsuiForAndroid_libraryName=0x7f1305a3;
    public static final int library_cardsuiForAndroid_libraryVersion=0x7f1305a4;
    public static final int library_cardsuiForAndroid_libraryWebsite=0x7f1305a5;
    public static final int library_cardsuiForAndroid_licenseId=0x7f1305a6;
    public static final int library_cardsuiForAndroid_owner=0x7f1305a7;
    public static final int library_cardsuiForAndroid_repositoryLink=0x7f1305a8;
    public static final int library_cardsuiForAndroid_year=0x7f1305a9;
    public static final int library_circleindicator_author=0x7f1305aa;
    public static final int library_circleindicator_authorWebsite=0x7f1305ab;
    public static final int library_circleindicator_classPath=0x7f1305ac;
    public static final int library_circleindicator_isOpenSource=0x7f1305ad;
    public static final int library_circleindicator_libraryDescription=0x7f1305ae;
    public static final int library_circleindicator_libraryName=0x7f1305af;
    public static final int library_circleindicator_libraryVersion=0x7f1305b0;
    public static final int library_circleindicator_libraryWebsite=0x7f1305b1;
    public static final int library_circleindicator_licenseId=0x7f1305b2;
    public static final int library_circleindicator_owner=0x7f1305b3;
    public static final int library_circleindicator_repositoryLink=0x7f1305b4;
    public static final int library_circleindicator_year=0x7f1305b5;
    public static final int library_colorpickercollection_author=0x7f1305b6;
    public static final int library_colorpickercollection_authorWebsite=0x7f1305b7;
    public static final int library_colorpickercollection_classPath=0x7f1305b8;
    public static final int library_colorpickercollection_isOpenSource=0x7f1305b9;
    public static final int library_colorpickercollection_libraryDescription=0x7f1305ba;
    public static final int library_colorpickercollection_libraryName=0x7f1305bb;
    public static final int library_colorpickercollection_libraryVersion=0x7f1305bc;
    public static final int library_colorpickercollection_libraryWebsite=0x7f1305bd;
    public static final int library_colorpickercollection_licenseId=0x7f1305be;
    public static final int library_colorpickercollection_repositoryLink=0x7f1305bf;
    public static final int library_commonsio_author=0x7f1305c0;
    public static final int library_commonsio_authorWebsite=0x7f1305c1;
    public static final int library_commonsio_classPath=0x7f1305c2;
    public static final int library_commonsio_isOpenSource=0x7f1305c3;
    public static final int library_commonsio_libraryDescription=0x7f1305c4;
    public static final int library_commonsio_libraryName=0x7f1305c5;
    public static final int library_commonsio_libraryVersion=0x7f1305c6;
    public static final int library_commonsio_libraryWebsite=0x7f1305c7;
    public static final int library_commonsio_licenseId=0x7f1305c8;
    public static final int library_commonsio_repositoryLink=0x7f1305c9;
    public static final int library_commonslang3_author=0x7f1305ca;
    public static final int library_commonslang3_authorWebsite=0x7f1305cb;
    public static final int library_commonslang3_classPath=0x7f1305cc;
    public static final int library_commonslang3_isOpenSource=0x7f1305cd;
    public static final int library_commonslang3_libraryDescription=0x7f1305ce;
    public static final int library_commonslang3_libraryName=0x7f1305cf;
    public static final int library_commonslang3_libraryVersion=0x7f1305d0;
    public static final int library_commonslang3_libraryWebsite=0x7f1305d1;
    public static final int library_commonslang3_licenseId=0x7f1305d2;
    public static final int library_commonslang3_repositoryLink=0x7f1305d3;
    public static final int library_context_menu_android_author=0x7f1305d4;
    public static final int library_context_menu_android_authorWebsite=0x7f1305d5;
    public static final int library_context_menu_android_classPath=0x7f1305d6;
    public static final int library_context_menu_android_isOpenSource=0x7f1305d7;
    public static final int library_context_menu_android_libraryDescription=0x7f1305d8;
    public static final int library_context_menu_android_libraryName=0x7f1305d9;
    public static final int library_context_menu_android_libraryVersion=0x7f1305da;
    public static final int library_context_menu_android_libraryWebsite=0x7f1305db;
    public static final int library_context_menu_android_licenseId=0x7f1305dc;
    public static final int library_context_menu_android_repositoryLink=0x7f1305dd;
    public static final int library_customactivityoncrash_author=0x7f1305de;
    public static final int library_customactivityoncrash_authorWebsite=0x7f1305df;
    public static final int library_customactivityoncrash_classPath=0x7f1305e0;
    public static final int library_customactivityoncrash_isOpenSource=0x7f1305e1;
    public static final int library_customactivityoncrash_libraryDescription=0x7f1305e2;
    public static final int library_customactivityoncrash_libraryName=0x7f1305e3;
    public static final int library_customactivityoncrash_libraryVersion=0x7f1305e4;
    public static final int library_customactivityoncrash_libraryWebsite=0x7f1305e5;
    public static final int library_customactivityoncrash_licenseId=0x7f1305e6;
    public static final int library_customactivityoncrash_repositoryLink=0x7f1305e7;
    public static final int library_customtabshelper_author=0x7f1305e8;
    public static final int library_customtabshelper_authorWebsite=0x7f1305e9;
    public static final int library_customtabshelper_classPath=0x7f1305ea;
    public static final int library_customtabshelper_isOpenSource=0x7f1305eb;
    public static final int library_customtabshelper_libraryDescription=0x7f1305ec;
    public static final int library_customtabshelper_libraryName=0x7f1305ed;
    public static final int library_customtabshelper_libraryVersion=0x7f1305ee;
    public static final int library_customtabshelper_libraryWebsite=0x7f1305ef;
    public static final int library_customtabshelper_licenseId=0x7f1305f0;
    public static final int library_customtabshelper_repositoryLink=0x7f1305f1;
    public static final int library_dbflow_author=0x7f1305f2;
    public static final int library_dbflow_authorWebsite=0x7f1305f3;
    public static final int library_dbflow_classPath=0x7f1305f4;
    public static final int library_dbflow_isOpenSource=0x7f1305f5;
    public static final int library_dbflow_libraryDescription=0x7f1305f6;
    public static final int library_dbflow_libraryName=0x7f1305f7;
    public static final int library_dbflow_libraryVersion=0x7f1305f8;
    public static final int library_dbflow_libraryWebsite=0x7f1305f9;
    public static final int library_dbflow_licenseId=0x7f1305fa;
    public static final int library_dbflow_repositoryLink=0x7f1305fb;
    /**
     * ddplist has no authorWebsite key, so its classPath takes the index right after author
     * (0x7f1305fd).
     */
    public static final int library_ddplist_author=0x7f1305fc;
    public static final int library_ddplist_classPath=0x7f1305fd;
    public static final int library_ddplist_isOpenSource=0x7f1305fe;
    public static final int library_ddplist_libraryDescription=0x7f1305ff;
    public static final int library_ddplist_libraryName=0x7f130600;
    public static final int library_ddplist_libraryVersion=0x7f130601;
    public static final int library_ddplist_libraryWebsite=0x7f130602;
    public static final int library_ddplist_licenseId=0x7f130603;
    public static final int library_ddplist_owner=0x7f130604;
    public static final int library_ddplist_repositoryLink=0x7f130605;
    public static final int library_ddplist_year=0x7f130606;
    public static final int library_design_author=0x7f130607;
    public static final int library_design_authorWebsite=0x7f130608;
    public static final int library_design_classPath=0x7f130609;
    public static final int library_design_isOpenSource=0x7f13060a;
    public static final int library_design_libraryDescription=0x7f13060b;
    public static final int library_design_libraryName=0x7f13060c;
    public static final int library_design_libraryVersion=0x7f13060d;
    public static final int library_design_libraryWebsite=0x7f13060e;
    public static final int library_design_licenseId=0x7f13060f;
    public static final int library_design_owner=0x7f130610;
    public static final int library_design_repositoryLink=0x7f130611;
    public static final int library_design_year=0x7f130612;
    public static final int library_discreteseekbar_author=0x7f130613;
    public static final int library_discreteseekbar_authorWebsite=0x7f130614;
    public static final int library_discreteseekbar_classPath=0x7f130615;
    public static final int library_discreteseekbar_isOpenSource=0x7f130616;
    public static final int library_discreteseekbar_libraryDescription=0x7f130617;
    public static final int library_discreteseekbar_libraryName=0x7f130618;
    public static final int library_discreteseekbar_libraryVersion=0x7f130619;
    public static final int library_discreteseekbar_libraryWebsite=0x7f13061a;
    public static final int library_discreteseekbar_licenseId=0x7f13061b;
    public static final int library_discreteseekbar_repositoryLink=0x7f13061c;
    public static final int library_dynamicrecyclerview_author=0x7f13061d;
    public static final int library_dynamicrecyclerview_authorWebsite=0x7f13061e;
    public static final int library_dynamicrecyclerview_classPath=0x7f13061f;
    public static final int library_dynamicrecyclerview_isOpenSource=0x7f130620;
    public static final int library_dynamicrecyclerview_libraryDescription=0x7f130621;
    public static final int library_dynamicrecyclerview_libraryName=0x7f130622;
    public static final int library_dynamicrecyclerview_libraryVersion=0x7f130623;
    public static final int library_dynamicrecyclerview_libraryWebsite=0x7f130624;
    public static final int library_dynamicrecyclerview_licenseId=0x7f130625;
    public static final int library_dynamicrecyclerview_repositoryLink=0x7f130626;
    public static final int library_earl_author=0x7f130627;
    public static final int library_earl_authorWebsite=0x7f130628;
    public static final int library_earl_classPath=0x7f130629;
    public static final int library_earl_isOpenSource=0x7f13062a;
    public static final int library_earl_libraryDescription=0x7f13062b;
    public static final int library_earl_libraryName=0x7f13062c;
    public static final int library_earl_libraryVersion=0x7f13062d;
    public static final int library_earl_libraryWebsite=0x7f13062e;
    public static final int library_earl_licenseId=0x7f13062f;
    public static final int library_earl_repositoryLink=0x7f130630;
    /**
     * easy_pref sorts ahead of easyandroidanimations because '_' (0x5f) is below 'a' (0x61). The
     * order follows character codes, not word boundaries, so a rename that changes such a
     * character can reorder whole blocks and shift their ids.
     */
    public static final int library_easy_pref_author=0x7f130631;
    public static final int library_easy_pref_authorWebsite=0x7f130632;
    public static final int library_easy_pref_classPath=0x7f130633;
    public static final int library_easy_pref_isOpenSource=0x7f130634;
    public static final int library_easy_pref_libraryDescription=0x7f130635;
    public static final int library_easy_pref_libraryName=0x7f130636;
    public static final int library_easy_pref_libraryVersion=0x7f130637;
    public static final int library_easy_pref_libraryWebsite=0x7f130638;
    public static final int library_easy_pref_licenseId=0x7f130639;
    public static final int library_easy_pref_repositoryLink=0x7f13063a;
    public static final int library_easyandroidanimations_author=0x7f13063b;
    public static final int library_easyandroidanimations_authorWebsite=0x7f13063c;
    public static final int library_easyandroidanimations_classPath=0x7f13063d;
    public static final int library_easyandroidanimations_isOpenSource=0x7f13063e;
    public static final int library_easyandroidanimations_libraryDescription=0x7f13063f;
    public static final int library_easyandroidanimations_libraryName=0x7f130640;
    public static final int library_easyandroidanimations_libraryVersion=0x7f130641;
    public static final int library_easyandroidanimations_libraryWebsite=0x7f130642;
    public static final int library_easyandroidanimations_licenseId=0x7f130643;
    public static final int library_easyandroidanimations_repositoryLink=0x7f130644;
    /**
     * encryption has no authorWebsite key but does have owner and year, so its block is eleven ids
     * long (0x645 to 0x64f).
     */
    public static final int library_encryption_author=0x7f130645;
    public static final int library_encryption_classPath=0x7f130646;
    public static final int library_encryption_isOpenSource=0x7f130647;
    public static final int library_encryption_libraryDescription=0x7f130648;
    public static final int library_encryption_libraryName=0x7f130649;
    public static final int library_encryption_libraryVersion=0x7f13064a;
    public static final int library_encryption_libraryWebsite=0x7f13064b;
    public static final int library_encryption_licenseId=0x7f13064c;
    public static final int library_encryption_owner=0x7f13064d;
    public static final int library_encryption_repositoryLink=0x7f13064e;
    public static final int library_encryption_year=0x7f13064f;
    public static final int library_exomedia_author=0x7f130650;
    public static final int library_exomedia_authorWebsite=0x7f130651;
    public static final int library_exomedia_classPath=0x7f130652;
    public static final int library_exomedia_isOpenSource=0x7f130653;
    public static final int library_exomedia_libraryDescription=0x7f130654;
    public static final int library_exomedia_libraryName=0x7f130655;
    public static final int library_exomedia_libraryVersion=0x7f130656;
    public static final int library_exomedia_libraryWebsite=0x7f130657;
    public static final int library_exomedia_licenseId=0x7f130658;
    public static final int library_exomedia_repositoryLink=0x7f130659;
    public static final int library_exoplayer_author=0x7f13065a;
    public static final int library_exoplayer_authorWebsite=0x7f13065b;
    public static final int library_exoplayer_classPath=0x7f13065c;
    public static final int library_exoplayer_isOpenSource=0x7f13065d;
    public static final int library_exoplayer_libraryDescription=0x7f13065e;
    public static final int library_exoplayer_libraryName=0x7f13065f;
    public static final int library_exoplayer_libraryVersion=0x7f130660;
    public static final int library_exoplayer_libraryWebsite=0x7f130661;
    public static final int library_exoplayer_licenseId=0x7f130662;
    public static final int library_exoplayer_repositoryLink=0x7f130663;
    /**
     * fastadapter has no classPath key, so isOpenSource directly follows authorWebsite.
     */
    public static final int library_fastadapter_author=0x7f130664;
    public static final int library_fastadapter_authorWebsite=0x7f130665;
    public static final int library_fastadapter_isOpenSource=0x7f130666;
    public static final int library_fastadapter_libraryDescription=0x7f130667;
    public static final int library_fastadapter_libraryName=0x7f130668;
    public static final int library_fastadapter_libraryVersion=0x7f130669;
    public static final int library_fastadapter_libraryWebsite=0x7f13066a;
    public static final int library_fastadapter_licenseId=0x7f13066b;
    public static final int library_fastadapter_owner=0x7f13066c;
    public static final int library_fastadapter_repositoryLink=0x7f13066d;
    public static final int library_fastadapter_year=0x7f13066e;
    /**
     * firebase has just five keys: author, libraryName, licenseId, owner and year. Code that reads
     * isOpenSource, a description, a version or a website for every library gets no resource here.
     */
    public static final int library_firebase_author=0x7f13066f;
    public static final int library_firebase_libraryName=0x7f130670;
    public static final int library_firebase_licenseId=0x7f130671;
    public static final int library_firebase_owner=0x7f130672;
    public static final int library_firebase_year=0x7f130673;
    /**
     * flexboxlayout comes before flexibleAdapter because 'b' sorts below 'i' at the fifth
     * character.
     */
    public static final int library_flexboxlayout_author=0x7f130674;
    public static final int library_flexboxlayout_authorWebsite=0x7f130675;
    public static final int library_flexboxlayout_classPath=0x7f130676;
    public static final int library_flexboxlayout_isOpenSource=0x7f130677;
    public static final int library_flexboxlayout_libraryDescription=0x7f130678;
    public static final int library_flexboxlayout_libraryName=0x7f130679;
    public static final int library_flexboxlayout_libraryVersion=0x7f13067a;
    public static final int library_flexboxlayout_libraryWebsite=0x7f13067b;
    public static final int library_flexboxlayout_licenseId=0x7f13067c;
    public static final int library_flexboxlayout_repositoryLink=0x7f13067d;
    /**
     * flexibleAdapter has six keys and no authorWebsite, classPath, description, version, website
     * or repositoryLink.
     */
    public static final int library_flexibleAdapter_author=0x7f13067e;
    public static final int library_flexibleAdapter_isOpenSource=0x7f13067f;
    public static final int library_flexibleAdapter_libraryName=0x7f130680;
    public static final int library_flexibleAdapter_licenseId=0x7f130681;
    public static final int library_flexibleAdapter_owner=0x7f130682;
    public static final int library_flexibleAdapter_year=0x7f130683;
    public static final int library_floatingsearchview_author=0x7f130684;
    public static final int library_floatingsearchview_authorWebsite=0x7f130685;
    public static final int library_floatingsearchview_classPath=0x7f130686;
    public static final int library_floatingsearchview_isOpenSource=0x7f130687;
    public static final int library_floatingsearchview_libraryDescription=0x7f130688;
    public static final int library_floatingsearchview_libraryName=0x7f130689;
    public static final int library_floatingsearchview_libraryVersion=0x7f13068a;
    public static final int library_floatingsearchview_libraryWebsite=0x7f13068b;
    public static final int library_floatingsearchview_licenseId=0x7f13068c;
    public static final int library_floatingsearchview_repositoryLink=0x7f13068d;
    /**
     * foursquareAndroidOauth has no authorWebsite or repositoryLink key. Its block is the seven
     * ids from 0x68e to 0x694 plus licenseId at 0x695.
     */
    public static final int library_foursquareAndroidOauth_author=0x7f13068e;
    public static final int library_foursquareAndroidOauth_classPath=0x7f13068f;
    public static final int library_foursquareAndroidOauth_isOpenSource=0x7f130690;
    public static final int library_foursquareAndroidOauth_libraryDescription=0x7f130691;
    public static final int library_foursquareAndroidOauth_libraryName=0x7f130692;
    public static final int library_foursquareAndroidOauth_libraryVersion=0x7f130693;
    public static final int library_foursquareAndroidOauth_libraryWebsite=0x7f130694;
    /**
     * This is the last id in the run: entry 0x0695 minus 0x0541 is 0x154, or 340. That makes 341
     * consecutive ids from library_appcompat_v7_year to here, one per field with no holes.
     */
    public static final int library_foursquareAndroidOauth_licenseId=0x7f130695;
}
