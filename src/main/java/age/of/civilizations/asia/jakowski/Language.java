/*
 * Supplies fixed Chinese label strings that the tests compare with drawn text.
 */
package age.of.civilizations.asia.jakowski;

class Language {
	protected String getRate() {
		return "评分";
	}

	protected String getAgeofCivilizations() {
		return "文明时代";
	}

	protected String getContact() {
		return "联系方式";
	}
}
