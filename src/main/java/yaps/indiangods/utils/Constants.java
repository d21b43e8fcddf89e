/*
 * Holds the app's shared constants: server endpoint addresses, fixed image addresses, font asset
 * paths, store links, storage names and two paging numbers. Each endpoint is one of two base
 * addresses with a relative path appended. Every field is static final and set from a constant
 * expression, so the compiler copies the values into each class that reads them; after a change,
 * those classes must be recompiled as well.
 */
package yaps.indiangods.utils;

public class Constants {

    //Common
    public static final String APP_LINK = "https://play.google.com/store/apps/details?id=yaps.indiangods";
    /**
     * APP_PACKAGE repeats the id query value in APP_LINK and SHARE_APP_LINK, so changing one of
     * them without the others makes the links name a different package.
     */
    public static final String APP_NAME = "GM";
    public static final String APP_PACKAGE = "yaps.indiangods";



    public static final String NOTY_BADGE="badge_cnt";

    /**
     * Ends with a slash because each endpoint appends a path with no leading slash, so NEWS
     * becomes BASE_URL followed by "APIs/v1/news.php". Without that slash the two paths would run
     * together.
     */
    public static final String BASE_URL = "http://backend.example/AllGods/";
    /**
     * In this class, only OTHERAPPS is built on this second base.
     */
    public static final String BASE_URL1 = "http://media-backend.example/";


    public static final String OTHERAPPS=BASE_URL1+"CPIMPadayatra/APIs/v1/othersapp.php";

    public static final int OFFSCREEN_PAGELIMIT=3;

    public static final int LOAD_LIMIT=10;

    public static final String SHARED_REF_NAME="smsm_tur";

    /**
     * Has the same text as SHARE_APP_NAME, but the two are separate literals, so editing one
     * leaves the other as it was.
     */
    public static final String SDCARD_PATH_IMAGES_STORE="GODsGallery";

    public static final String FCM=BASE_URL+"FCM/fcm_registration.php";

    public static final String FCM_TOKEN="fcm_and";



    //Dashboard
    public static final String DASHBOARD_DETAILS=BASE_URL+"APIs/v1/dashboard_details.php";

    //News & Top5 News

    public static final String NEWS=BASE_URL+"APIs/v1/news.php";

    /**
     * These paths are relative to the asset root and start without a slash. GALLERY_TITLE_FONT
     * names the same file as this one.
     */
    public static final String NEWS_TITLE_FONT="fonts/ramabhadra.ttf";
    public static final String NEWS_DES_FONT="fonts/mallanna.ttf";


    public static final String TOP_5_NEWS=BASE_URL+"APIs/v1/top5news.php";
    /**
     * These are absolute addresses not built from either base, so changing BASE_URL leaves them
     * unchanged.
     */
    public static final String TOP_IMG1 = "http://images.jagran.com/jagan_140414.jpg";
    public static final String TOP_IMG2 = "http://www.ysrcongress.com/filemanager/files/statics/heirapparent.jpg";
    public static final String TOP_IMG3 = "http://www.ysrcongress.com/filemanager/files/statics/Tigerofpulivendula1.jpg";
    public static final String TOP_IMG4 = "http://www.thehindu.com/multimedia/dynamic/02310/13CDMVSHI-W056__14_2310375f.jpg";
    public static final String TOP_IMG5 = "http://nimg.sulekha.com/others/thumbnailfull/y-s-jagan-mohan-reddy-2010-5-28-10-17-24.jpg";


    //Specials

    public static final String SPECIAL=BASE_URL+"APIs/v1/special.php";

    //videos
    public static final String VIDEOS_CATEGORIES=BASE_URL+"APIs/v1/videos_category.php";
    public static final String VIDEOS_PLAYLIST=BASE_URL+"APIs/v1/video_playlist.php";



    //Gallery

    public static final String GALLERY=BASE_URL+"APIs/v1/gallery_category.php";

    public static final String GALLERY_TITLE_FONT="fonts/ramabhadra.ttf";

    public static final String GALLERY_IMG1="http://images.indianexpress.com/2015/07/baahubaliposter759.jpg";
    public static final String GALLERY_IMG2="http://www.auditoire.ch/_mem/img/img_0020160710164839-3356.jpg";
    public static final String GALLERY_IMG3="http://4.bp.blogspot.com/--jbOgXXtxE4/VdMUqkQcfVI/AAAAAAAAAqU/mXaFk8oxPco/s1600/385327950-bahubali3_6.jpg";
    public static final String GALLERY_IMG4="http://igmedia.blob.core.windows.net/igmedia/telugu/news/baahubalims200715_01.jpg";
    public static final String GALLERY_IMG5="http://67.media.tumblr.com/d273e28478dfb5bcf130ff8ca3c0983b/tumblr_nrswq3nwXM1tq73owo1_1280.jpg";

    public static final String GALLERY_IMG = BASE_URL + "APIs/v1/gallery_images.php";




    /**
     * Likes and dislikes use two separate endpoints rather than one endpoint with a parameter.
     */
    public static final String LIKECOUNT=BASE_URL+"APIs/v1/updategallerylikecount.php";
    public static final String DISLIKECOUNT=BASE_URL+"APIs/v1/updategallerydislikecount.php";





    //Promo videos

    public static final String PVIDEOS_CATEGORIES=BASE_URL+"APIs/v1/promovideos_category.php";
    public static final String PVIDEOS_PLAYLIST=BASE_URL+"APIs/v1/promovideo_playlist.php";



    //Messages

    public static final String MESSAGES = BASE_URL + "SocialShareMsg/index.php/apis/getmessages/getallMessages";

    public static final String CATEGORIES = BASE_URL + "SocialShareMsg/index.php/apis/getcategories/getCDetails";

    //FAQS

    public static final String FAQS = BASE_URL + "AndroidFaqs/index.php/apis/faqs/getFAQDetails";


    //Testing
    public static final String Testing = BASE_URL + "TestFB/feed.php";

    //Sharing
    public static final String SHARE_APP_NAME = "GODsGallery";
    /**
     * Repeats the text of APP_LINK as its own literal, so editing APP_LINK does not change it.
     */
    public static final String SHARE_APP_LINK = "https://play.google.com/store/apps/details?id=yaps.indiangods";







}
