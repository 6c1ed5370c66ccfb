/*
 * Stand-in for the vendor's com.torrerio.data.DatasourceConnectionInfo (not to be had; own code
 * written from the project's callers): where a datasource is (server) and its engine; extra
 * attributes are accepted and not kept. toXML()/fromXML() carry the server and the engine type.
 */
package com.torrerio.data;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatasourceConnectionInfo {
	private static final Pattern ROOT = Pattern.compile("<DatasourceConnectionInfo>(.*)</DatasourceConnectionInfo>", Pattern.DOTALL);
	private static final Pattern SERVER = Pattern.compile("<Server>(.*?)</Server>", Pattern.DOTALL);
	private static final Pattern ENGINE = Pattern.compile("<EngineType>\\s*(\\w*)\\s*</EngineType>");

	private String server;
	private EngineType engineType;

	public DatasourceConnectionInfo() {
	}

	public void setServer(String server) {
		this.server = server;
	}

	public EngineType getEngineType() {
		return engineType;
	}

	public void setEngineType(EngineType engineType) {
		this.engineType = engineType;
	}

	public void setExtendAttribute(Map<String, String> attributes) {
	}

	/** The server and engine type as a small XML string. */
	public String toXML() {
		StringBuilder xml = new StringBuilder("<DatasourceConnectionInfo>");
		if (server != null) {
			xml.append("<Server>").append(escape(server)).append("</Server>");
		}
		if (engineType != null) {
			xml.append("<EngineType>").append(engineName(engineType)).append("</EngineType>");
		}
		return xml.append("</DatasourceConnectionInfo>").toString();
	}

	/** Reads what toXML() wrote; false (and nothing changed) when it is not such a string. */
	public boolean fromXML(String xml) {
		Matcher root = xml == null ? null : ROOT.matcher(xml);
		if (root == null || !root.find()) {
			return false;
		}
		String body = root.group(1);
		Matcher serverMatch = SERVER.matcher(body);
		Matcher engineMatch = ENGINE.matcher(body);
		server = serverMatch.find() ? unescape(serverMatch.group(1)) : null;
		engineType = engineMatch.find() ? engineByName(engineMatch.group(1)) : null;
		return true;
	}

	String getServer() {
		return server;
	}

	DatasourceConnectionInfo copy() {
		DatasourceConnectionInfo copy = new DatasourceConnectionInfo();
		copy.server = server;
		copy.engineType = engineType;
		return copy;
	}

	private static String engineName(EngineType type) {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<EngineType> entries = new ArrayList<EngineType>();
		Enum.getEnumNameValueAndEntry(EngineType.class, names, null, entries);
		int index = entries.indexOf(type);
		return index < 0 ? "" : names.get(index);
	}

	private static EngineType engineByName(String name) {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<EngineType> entries = new ArrayList<EngineType>();
		Enum.getEnumNameValueAndEntry(EngineType.class, names, null, entries);
		int index = names.indexOf(name);
		return index < 0 ? null : entries.get(index);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String unescape(String text) {
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
	}
}
