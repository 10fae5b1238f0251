/*
 * Fantan result variant whose string constructor only stores the raw result string.
 */
package gameplay.casinomobile.domains;

public class SuperFantanResult extends FantanResult {
	public SuperFantanResult() {}
	public SuperFantanResult(String result) {
		this.result = result;
	}
}
