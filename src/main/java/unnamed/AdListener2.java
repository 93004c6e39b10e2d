package unnamed;

public interface AdListener2 {


    /**
     * banner、开屏、插屏、激励视频 数据加载成功
     */
    void onAdLoaded();

    /**
     * banner、开屏、插屏、激励视频加载失败或banner数据为空
     */
    void onAdFailed(String errMsg);

    /**
     * 开始加载
     */
    void onAdRequested();

    /**
     * banner、开屏、插屏、激励视频点击回调
     */
    void onAdClicked();

    /**
     * 激励视频播放完毕
     */
    void onAdPlayEnd();

    /**
     * banner、插屏、激励视频 关闭广告
     */
    void onAdClosed();

    /**
     * banner、开屏、插屏、激励视频曝光回调
     */
    void onAdExposed();

    /**
     * 开屏 拉起广告
     */
    void onAdShown();

    /**
     * 激励视频达到奖励条件 添加奖励
     */
    void onAdRewarded();

    /**
     * 跳过视频 不添加奖励
     */
    void onSkippedVideo();


}
