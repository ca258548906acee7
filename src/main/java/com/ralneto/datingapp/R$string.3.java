package com.ralneto.datingapp;

// String resource IDs for the bundled libraries' metadata.
public final class R$string {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE. Here the package byte is 0x7f,
     * the type byte is 0x12 and the low 16 bits are the entry index, so 0x7f1207e6 is entry
     * 0x07e6, which is 2022. The IDs in this class run without gaps, each one more than the one
     * before, in byte-wise order of the field names. These values must match the resource table
     * packaged with the app, or a lookup resolves to another string or throws
     * Resources.NotFoundException. Because they are static final int constants, Java copies them
     * into every class that reads them when that class is compiled, so code built against
     * different values keeps the old numbers. Refer to them by name, never by literal number.
     */
    public static final int library_materialratingbar_repositoryLink=0x7f1207e6;
    public static final int library_mixpanelandroid_author=0x7f1207e7;
    public static final int library_mixpanelandroid_authorWebsite=0x7f1207e8;
    public static final int library_mixpanelandroid_classPath=0x7f1207e9;
    public static final int library_mixpanelandroid_isOpenSource=0x7f1207ea;
    public static final int library_mixpanelandroid_libraryDescription=0x7f1207eb;
    public static final int library_mixpanelandroid_libraryName=0x7f1207ec;
    public static final int library_mixpanelandroid_libraryVersion=0x7f1207ed;
    public static final int library_mixpanelandroid_libraryWebsite=0x7f1207ee;
    /**
     * This licenseId entry exists only for libraries that define one. The set of fields differs
     * from library to library, so code that builds names from the library prefix must handle a
     * missing field.
     */
    public static final int library_mixpanelandroid_licenseId=0x7f1207ef;
    public static final int library_mixpanelandroid_repositoryLink=0x7f1207f0;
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
    public static final int library_mpandroidchart_author=0x7f1207fb;
    public static final int library_mpandroidchart_authorWebsite=0x7f1207fc;
    public static final int library_mpandroidchart_classPath=0x7f1207fd;
    public static final int library_mpandroidchart_isOpenSource=0x7f1207fe;
    public static final int library_mpandroidchart_libraryDescription=0x7f1207ff;
    public static final int library_mpandroidchart_libraryName=0x7f120800;
    public static final int library_mpandroidchart_libraryVersion=0x7f120801;
    public static final int library_mpandroidchart_libraryWebsite=0x7f120802;
    public static final int library_mpandroidchart_licenseId=0x7f120803;
    /**
     * Only some libraries carry owner and year entries: mpandroidchart, multidex, okio, photoview,
     * reactivenetwork, recyclerview_v7, rxandroid, rxjava, rxkotlin, rxlifecycle and seismic. For
     * the others those names do not exist here.
     */
    public static final int library_mpandroidchart_owner=0x7f120804;
    public static final int library_mpandroidchart_repositoryLink=0x7f120805;
    public static final int library_mpandroidchart_year=0x7f120806;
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
    public static final int library_paymill_author=0x7f12083d;
    public static final int library_paymill_authorWebsite=0x7f12083e;
    public static final int library_paymill_classPath=0x7f12083f;
    public static final int library_paymill_isOpenSource=0x7f120840;
    public static final int library_paymill_libraryDescription=0x7f120841;
    public static final int library_paymill_libraryName=0x7f120842;
    public static final int library_paymill_libraryVersion=0x7f120843;
    public static final int library_paymill_libraryWebsite=0x7f120844;
    /**
     * Paymill has no licenseId entry, so its repositoryLink directly follows libraryWebsite at
     * 0x7f120845.
     */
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
     * Qslide has no classPath and no repositoryLink entry. Its eight fields end at licenseId,
     * 0x7f120877.
     */
    public static final int library_qslide_author=0x7f120870;
    public static final int library_qslide_authorWebsite=0x7f120871;
    public static final int library_qslide_isOpenSource=0x7f120872;
    public static final int library_qslide_libraryDescription=0x7f120873;
    public static final int library_qslide_libraryName=0x7f120874;
    public static final int library_qslide_libraryVersion=0x7f120875;
    public static final int library_qslide_libraryWebsite=0x7f120876;
    public static final int library_qslide_licenseId=0x7f120877;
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
     * recyclerview_v7 sorts before recyclerviewanimators because '_' (0x5F) is lower than 'a'
     * (0x61).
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
     * rxJavaAndroid comes before rxandroid because the order is by byte value, not
     * case-insensitive: 'J' (0x4A) is lower than 'a' (0x61). This library also has no classPath
     * entry.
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
     * side_menu_android sorts after seismic and before simpleratingview. It compares on "sei" <
     * "sid" < "sim", and the underscores do not come into play until after the third letter.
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
     * sticky_headers_recyclerview sorts before stickylistheaders because '_' (0x5F) is lower than
     * 'l' (0x6C).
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
    public static final int library_stickylistheaders_author=0x7f12092f;
    public static final int library_stickylistheaders_authorWebsite=0x7f120930;
    public static final int library_stickylistheaders_classPath=0x7f120931;
    public static final int library_stickylistheaders_isOpenSource=0x7f120932;
    /**
     * This is the last ID shown, entry 0x0933, which is 2355. From 2022 to 2355 inclusive there
     * are 334 values, one per field in this class, so the run has no holes.
     */
    public static final int library_stickylistheaders_libraryDescription=0x7f120933;
}
