// Stand-in for the NBT compound tag: named values that write and read themselves in NBT binary (gzip in files).
package com.mojang.nbt.tags;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	public void putShort(String key, short value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putFloat(String key, float value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
	public void putCompound(String key, CompoundTag value) { values.put(key, value); }
	public void putList(String key, List<CompoundTag> value) { values.put(key, new ArrayList<Object>(value)); }

	public boolean containsKey(String key) { return values.containsKey(key); }
	public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
	public short getShort(String key) { return number(key).shortValue(); }
	public int getInteger(String key) { return number(key).intValue(); }
	public long getLong(String key) { return number(key).longValue(); }
	public float getFloat(String key) { return number(key).floatValue(); }
	public double getDouble(String key) { return number(key).doubleValue(); }
	public String getString(String key) { return getStringOrDefault(key, ""); }

	public String getStringOrDefault(String key, String fallback) {
		return values.get(key) instanceof String s ? s : fallback;
	}

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** The compounds in the list under key; empty when there is none. */
	public List<CompoundTag> getList(String key) {
		List<CompoundTag> list = new ArrayList<>();
		if (values.get(key) instanceof List<?> l) for (Object o : l) if (o instanceof CompoundTag c) list.add(c);
		return list;
	}

	private Number number(String key) {
		return values.get(key) instanceof Number n ? n : 0;
	}

	/** Reads a root compound from a gzip or plain NBT file. */
	public static CompoundTag readFromFile(File file) throws IOException {
		try (InputStream in = new BufferedInputStream(Files.newInputStream(file.toPath()))) {
			in.mark(2);
			boolean gzip = in.read() == 0x1f && in.read() == 0x8b;
			in.reset();
			DataInputStream data = new DataInputStream(gzip ? new GZIPInputStream(in) : in);
			if (data.readByte() != 10) throw new IOException("Root tag must be a compound: " + file);
			data.readUTF();
			return (CompoundTag) readPayload(data, 10);
		}
	}

	public void writeToFile(File file) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
			out.writeByte(10);
			out.writeUTF("");
			writePayload(out, this);
		}
	}

	/**
	 * NBT defines more tag types than this switch reads, such as 7 for a byte array; any of those
	 * reaches the default case here and the whole read fails with an IOException, whereas a reader
	 * that follows the format decodes them.
	 */
	private static Object readPayload(DataInput in, int type) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 8: return in.readUTF();
			case 9:
				int elementType = in.readByte();
				List<Object> list = new ArrayList<>();
				for (int i = in.readInt(); i > 0; i--) list.add(readPayload(in, elementType));
				return list;
			case 10:
				CompoundTag tag = new CompoundTag();
				for (int t = in.readByte(); t != 0; t = in.readByte()) tag.values.put(in.readUTF(), readPayload(in, t));
				return tag;
			default: throw new IOException("Unknown tag type " + type);
		}
	}

	private static int typeOf(Object value) {
		if (value instanceof Byte) return 1;
		if (value instanceof Short) return 2;
		if (value instanceof Integer) return 3;
		if (value instanceof Long) return 4;
		if (value instanceof Float) return 5;
		if (value instanceof Double) return 6;
		if (value instanceof String) return 8;
		if (value instanceof List) return 9;
		return 10;
	}

	private static void writePayload(DataOutput out, Object value) throws IOException {
		switch (typeOf(value)) {
			case 1 -> out.writeByte((Byte) value);
			case 2 -> out.writeShort((Short) value);
			case 3 -> out.writeInt((Integer) value);
			case 4 -> out.writeLong((Long) value);
			case 5 -> out.writeFloat((Float) value);
			case 6 -> out.writeDouble((Double) value);
			case 8 -> out.writeUTF((String) value);
			case 9 -> {
				List<?> list = (List<?>) value;
				out.writeByte(list.isEmpty() ? 10 : typeOf(list.get(0)));
				out.writeInt(list.size());
				for (Object o : list) writePayload(out, o);
			}
			default -> {
				for (Map.Entry<String, Object> e : ((CompoundTag) value).values.entrySet()) {
					out.writeByte(typeOf(e.getValue()));
					out.writeUTF(e.getKey());
					writePayload(out, e.getValue());
				}
				out.writeByte(0);
			}
		}
	}
}
