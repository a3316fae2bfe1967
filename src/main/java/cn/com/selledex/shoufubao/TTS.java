package cn.com.selledex.shoufubao;

/**
 * playText speaks the given content; stopSpeak halts playback.
 */
public interface TTS {

	/**
	 * 对接口的描述
	 * 1.支付语音报单
	 * @param content
	 * 播放内容
	 */
	void playText(String content);

	/**
	 * 停止播放语音
	 */
	void stopSpeak();
}
