package mitarex.screen.business;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the JSON services: a code ("0" on success), a message ("success" on success) and the
 * content. The keys are read in either letter case. Code and message are never null, so callers
 * can compare them directly.
 */
public class JCResponse<T> {

	@SerializedName(value = "Code", alternate = {"code"})
	private String Code = "";

	@SerializedName(value = "Msg", alternate = {"msg"})
	private String Msg = "";

	@SerializedName(value = "Content", alternate = {"content"})
	public T Content;

	public String getCode() {
		return Code == null ? "" : Code;
	}

	public String getMsg() {
		return Msg == null ? "" : Msg;
	}

	public T getContent() {
		return Content;
	}
}
