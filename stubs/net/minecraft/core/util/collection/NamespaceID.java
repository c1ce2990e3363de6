// Stand-in for the host's namespaced id ("namespace:value").
package net.minecraft.core.util.collection;

public class NamespaceID {
	public final String namespace;
	public final String value;

	private NamespaceID(String namespace, String value) {
		this.namespace = namespace;
		this.value = value;
	}

	public static NamespaceID getPermanent(String namespace, String value) {
		return new NamespaceID(namespace, value);
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.value;
	}
}
