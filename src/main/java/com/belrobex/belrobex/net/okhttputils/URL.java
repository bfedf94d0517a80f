/*
 * Central table of endpoint addresses, stored as public static String fields and read directly,
 * for example URL.login, with no instance needed. The first group holds complete web-page
 * addresses on a different host from baseUrl. The rest are built by appending an API path to
 * baseUrl. Because no field is final, any code can reassign them. However, the derived strings are
 * concatenated once, when the class is initialised, so assigning a new baseUrl later leaves every
 * derived field pointing at the old host.
 */
package com.belrobex.belrobex.net.okhttputils;

/**
 * This class name shadows java.net.URL, so a file that needs both must use the fully qualified
 * name for one of them.
 */
public class URL {

    /**
     * The web-page fields are complete addresses that do not depend on baseUrl, so reassigning
     * baseUrl never changes them.
     */
    public static String lecturer ="https://wap.school.example/home/lecturer/android";
    public static String about ="https://wap.school.example/agreement/3/android";
    public static String agreement="https://wap.school.example/api/member/agreement/5";
    public static String Service="https://wap.school.example/Service";
    /**
     * Lottery, Survey and Score end without a trailing slash, so anything appended to them needs
     * its own leading separator.
     */
    public static String Lottery="https://wap.school.example/Lottery";//平台抽红包
    public static String Survey="https://wap.school.example/Survey"; //电子问卷
    public static String Score="https://wap.school.example/Score";//我的积分

    /**
     * Ends in a slash, so any text appended to it becomes the final path segment without needing a
     * separator of its own.
     */
    public static String teacher="https://wap.school.example/teacher/";

    /**
     * webInfo ends in a slash, ready for a trailing segment, while webList below ends in a fixed
     * segment and is used as it stands.
     */
    public static String webInfo="https://wap.school.example/home/journalism/news-details/";
    public static String webList="https://wap.school.example/home/journalism/android";
    public static String order_idchannel="https://wap.school.example/order/Orderagree";

    //APP接口
    public static String baseUrl = "https://wx.school.example";
    //发送验证码
    public static String sendVerify = baseUrl+"/api/sms/send";
    //验证码登录
    public static String verifyLogin = baseUrl+"/api/Member/verifyCodeLogin";
    //注册账号
    public static String register = baseUrl+ "/api/member/registerMember";
    //重置密码
    public static String resetPassword = baseUrl+ "/api/member/resetPassword";
    //密码登录
    public static String login = baseUrl+ "/api/member/login";
    //首页资讯列表
    public static String getarticlelist = baseUrl+ "/api/index/articleList";
    //搜索
    public static String search = baseUrl+ "/api/index/search";
    //获取所有专业
    public static String getmajor = baseUrl+ "/api/index/major";
    //错题集
    public static String wrong_question_set_v2 = baseUrl+ "/api/questionbank/wrongSet";
    //首页分章练习
    public static String chapter_questions = baseUrl+ "/api/questionbank/chapterQuestions";
    //收藏集合
    public static String questions_collection = baseUrl+ "/api/questionbank/questionsCollection";
    //模拟试卷首页
    public static String simulation_questions = baseUrl+ "/api/questionbank/vipMockExamQuestions";
    //考试记录(多科目)
    public static String vipExamRecord = baseUrl+ "/api/questionbank/indexVipRecord";

    //课程首页
    public static String ke_cheng_index = baseUrl+"/api/class/list";
    //收藏
    public static String collection = baseUrl+"/api/member/collection";
    //会员中心
    public static String memberCenter = baseUrl+"/api/member/memberInfo";
    //我的课程
    public static String Mycourse = baseUrl+"/api/member/memberCourse";
    //他的直播
    public static String Mylive = baseUrl+"/api/member/memberLive";
    //他的笔记
    public static String my_course_note = baseUrl+"/api/member/memberNote";
    //他的问题
    public static String my_course_problem = baseUrl+"/api/member/memberProblem";
    //我的订单
    public static String myorder = baseUrl+"/api/member/memberOrder";
    //意见反馈
    public static String Feedback = baseUrl+"/api/myinfo/Feedback";
    //第三方登录绑定
    public static String bindAccount = baseUrl+"/api/member/bindAccount";
    //修改密码
    public static String modPassword = baseUrl+"/api/member/updatePassword";
    //设置密码
    public static String setPassword = baseUrl+"/api/member/setPassword";
    //绑定微信
    public static String bind_Wechat = baseUrl+"/api/member/bindWechat";
    //隐私设置
    public static String Privacys = baseUrl+"/api/member/privacys";
    //用户注册协议
    public static String register_agreement = baseUrl+"/api/member/registerAgreement";
    //关于我们
    public static String aboutus = baseUrl+"/api/member/aboutus";
    //修改个人信息
    public static String modBaseData = baseUrl+"/api/member/updateMemberInfo";
    //上传图片
    public static String uploadimage = baseUrl+"/api/index/uploadimage";
    //微信登录
    public static String wxLogin = baseUrl+"/api/member/wechatAuth";
    //第三方登录绑定手机号
    public static String threeLoginBindAccount = baseUrl+"/api/member/threeLoginBindAccount";
    //课程详情
    public static String course_detail = baseUrl+"/api/class/courseDetail";
    //课程评价列表
    public static String course_detail_evaluate = baseUrl+"/api/class/courseEvaluateList";
    //课程提问列表
    public static String problem = baseUrl+"/api/class/problem";
    //课程收藏
    public static String KeChengcollection = baseUrl+"/api/class/collection";
    //课程笔记列表
    public static String course_detail_note = baseUrl+"/api/class/courseNoteList";
    //笔记相关提交
    public static String note = baseUrl+"/api/class/subNote";
    //课程解答列表
    public static String course_detail_solving = baseUrl+"/api/class/courseSolvingList";
    //评论关键字列表
    public static String getEvaluateKeyword = baseUrl+"/api/index/evaluateKeywordandroid";
    //订单详情
    public static String order_details = baseUrl+"/api/member/orderDetail";
    //取消订单
    public static String cancleorder = baseUrl+"/api/member/cancleOrder";
    //订单支付
    public static String WechatPay = baseUrl+"/api/Pay/WechatPay";
    //课程评价
    public static String order_comment = baseUrl+"/api/member/orderComment";
    //首页学习情况补录提交
    public static String sub_study_situation = baseUrl+"/api/index/subStudySituation";
    //更新升级
    public static String updateAndroid = baseUrl+"/api/Upgrade/androidVersion";
    //更新升级
    public static String updateAndroid1 = baseUrl+"/api/Upgrade/androidVersion";
    //添加课程观看历史
    public static String addhistroy = baseUrl+"/api/class/addHistroy";
    //课件列表
    public static String courseware = baseUrl+"/api/course/courseware";
    //视频列表
    public static String arrangementCache = baseUrl+"/api/class/arrangementCache";
    //知识点题库
    public static String course_ebook = baseUrl+"/api/class/ebook";
    //缓存课学习情况
    public static String sub_cache_study_situation = baseUrl+"/api/index/subCacheStudySituation";
    //首页
    public static String index_v2 = baseUrl+"/api/index/index";
    //精品热门直播
    public static String highQualityLive = baseUrl+"/api/index/liveList";
    //用户提分排行榜
    public static String TopList = baseUrl+ "/api/index/topRanking";
    //删除笔记
    public static String del_course_note = baseUrl+"/api/member/delMemberNote";
    //删除问题
    public static String del_course_problem = baseUrl+"/api/member/delMemberProblem";


    //题库首页
    public static String Exercises_index_v2 = baseUrl+"/api/questionbank/index";
    //习题
    public static String chapter_exercises_v1 = baseUrl+"/api/questionbank/chapterExercises";
    //模拟考试
    public static String Exercises_simulation_exercises = baseUrl+"/api/questionbank/vipMockExam";
    //外网题库科目列表
    public static String courselist_v2 = baseUrl+"/api/questionbank/courseList";
    //树状结构商品列表
    public static String courseware_v2 = baseUrl+"/api/class/wareList";
    //确认订单
    public static String confirmOrder = baseUrl+"/api/class/confirmOrder";
    //创建订单
    public static String createOrder = baseUrl+"/api/class/createOrder";
    //获取用户购买项目商品支付状态
    public static String checkpaystatus = baseUrl+"/api/course/checkpaystatus";
    //获取广告
    public static String getAllAdvertList = baseUrl+"/api/index/allAdvertList";
    //第三方登录绑定手机号
    public static String threeLoginBindAccount_v2 = baseUrl+"/api/member/threeLoginBindAccount";
    //用户地址管理
    //添加地址
    public static String InsertAddr = baseUrl+"/api/member/insertAddress";
    //地址列表
    public static String GetAddrList = baseUrl+"/api/member/addressList";
    //删除地址
    public static String DelAddr = baseUrl+"/api/Member/delAddress";
    //地址详情
    public static String GetAddr = baseUrl+"/api/member/addressDetail";
    //修改地址
    public static String EditAddr = baseUrl+"/api/member/editAddress";
    //可选优惠卷列表
    public static String usablecoupon = baseUrl+"/api/class/usablecoupon";
    //我的优惠卷
    public static String mycoupon = baseUrl+"/api/member/memberCoupon";
    //设置默认地址
    public static String SetDefaultAddr = baseUrl+"/api/Member/setDefaultAddress";
    //注销账户申请
    public static String delmember = baseUrl+"/api/member/delmember";




    //模拟试卷接口
    public static String mock_examination = baseUrl+"/api/questionbank/mockExamQuestions";
    //交卷
    public static String sub_paper = baseUrl+"/api/questionbank/subPaper";
    //考试记录
    public static String examination_record = baseUrl+"/api/questionbank/mockExamRecord";
    //分数排行榜
    public static String score_ranking = baseUrl+"/api/questionbank/mockExamRanking";

    //开发票
    public static String openInvoice = baseUrl+"/api/Receipt/openInvoice";
    //订单发票
    public static String orderInvoice = baseUrl+"/api/Receipt/orderInvoice";
    //错题列表
    public static String wrong_question_list = baseUrl+"/api/questionbank/wrongList";
    //编辑错题列表
    public static String batch_edit_error = baseUrl+"/api/questionbank/batchEditError";
    //题库收藏
    public static String ti_ku_collection = baseUrl+"/api/questionbank/collection";
    //收藏题目列表
    public static String collection_question_list = baseUrl+"/api/questionbank/collectionList";
    //批量取消收藏
    public static String batch_cancel_collection = baseUrl+"/api/questionbank/batchCancelCollection";
    //纠错
    public static String questions_correct = baseUrl+"/api/questionbank/questionsCorrect";
    //多科目考试记录
    public static String vip_examination_record = baseUrl+"/api/questionbank/vipMockExamRecord";
    //多科目分数排行榜
    public static String vip_score_ranking =baseUrl+"/api/questionbank/vipMockExamRanking";



    /**
     * Static initialisers run from top to bottom, so baseUrl must stay declared above every field
     * built from it. The feedback fields below use the qualified form URL.baseUrl, which still
     * compiles if moved above baseUrl but would then read null, turning submit into
     * "null/api/feedback/submit".
     */
    public static String helpCenter = baseUrl+"/api/index/helpCenter";
    public static String helpDetail = baseUrl+"/api/index/helpDetail";



    //意见反馈相关


    //意见反馈接口
    public static  String submit=URL.baseUrl+"/api/feedback/submit";
    //查询个人意见反馈数量
    public static  String status=URL.baseUrl+"/api/feedback/status";
    //意见反馈列表
    public static  String list=URL.baseUrl+"/api/feedback/list";
    //意见反馈详情
    public static  String msgDetails=URL.baseUrl+"/api/feedback/msgDetails";
    //发送意见反馈消息
    public static  String sendMsg=URL.baseUrl+"/api/feedback/sendMsg";
    //删除意见反馈评论
    public static  String delFeedback=URL.baseUrl+"/api/feedback/delFeedback";






}
