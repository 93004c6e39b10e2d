package unnamed;

/**
 * 广告文案配置
 */
public class AdTextConfig {

    public String label = "";   //文字分组名称
    public String prefix = "";  //广告位前缀
    public String suffix = "";  //广告位后缀
    public String hint = "";    //文案
}
