package tools;

/**
 * One entry of the user-interface text table in LangMan: the code looked up, the text shown and
 * the language tag ("ES" or "EN").
 */
public class LanguageItem {

	private String code;
	private String description;
	private String language;

	public LanguageItem(String code, String description, String language) {
		this.code = code;
		this.description = description;
		this.language = language;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getLanguage() {
		return language;
	}
}
