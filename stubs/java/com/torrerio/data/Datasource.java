/*
 * Stand-in for the vendor's com.torrerio.data.Datasource (not to be had; own code written from
 * the project's callers). With the IMAGEPLUGINS engine, open(info) opens the image file named by
 * the server through javax.imageio (reading only its header: size, bands and sample type) and
 * exposes it as one DatasetImage named after the file; create(info) makes an empty datasource
 * in memory. Each datasource gets a handle.
 */
package com.torrerio.data;

import java.awt.image.DataBuffer;
import java.awt.image.SampleModel;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.stream.ImageInputStream;

public class Datasource extends InternalHandle {
	private final Datasets datasets = new Datasets();
	private EngineType engineType;
	private DatasourceConnectionInfo connectionInfo = new DatasourceConnectionInfo();

	protected Datasource() {
		setHandle(newHandle(this), true);
	}

	public Datasource(EngineType engineType) {
		this();
		this.engineType = engineType;
		connectionInfo.setEngineType(engineType);
	}

	/** Opens the image file named by info's server; false if it is missing or cannot be read. */
	public boolean open(DatasourceConnectionInfo info) {
		if (info == null) {
			return false;
		}
		EngineType type = info.getEngineType() != null ? info.getEngineType() : engineType;
		String server = info.getServer();
		if (type != EngineType.IMAGEPLUGINS || server == null || server.isEmpty()) {
			return false;
		}
		File file = new File(server);
		if (!file.isFile()) {
			return false;
		}
		int[] header = readHeader(file);
		if (header == null) {
			return false;
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		if (dot > 0) {
			name = name.substring(0, dot);
		}
		DatasetImage image = new DatasetImage(name, header[0], header[1], header[2], pixelFormatOf(header[3]), null);
		datasets.clear();
		connect(info, type);
		image.attach(this);
		return true;
	}

	/** Makes an empty datasource in memory for info's server (nothing is written to disk). */
	public boolean create(DatasourceConnectionInfo info) {
		if (info == null) {
			return false;
		}
		datasets.clear();
		connect(info, info.getEngineType() != null ? info.getEngineType() : engineType);
		return true;
	}

	public void close() {
	}

	public DatasourceConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public Datasets getDatasets() {
		return datasets;
	}

	public EngineType getEngineType() {
		return engineType;
	}

	public boolean isReadOnly() {
		return false;
	}

	/**
	 * The datasource behind a handle: the one registered there, or one built from an engine
	 * object (a java.util.Map with "server", engine IMAGEPLUGINS) and registered under the
	 * same handle; null otherwise.
	 */
	protected static Datasource createInstance(long handle, Workspace workspace) {
		if (handle == 0) {
			return null;
		}
		Object obj = getObject(handle);
		if (obj instanceof Datasource) {
			return (Datasource) obj;
		}
		if (obj instanceof Map) {
			Datasource datasource = new Datasource(EngineType.IMAGEPLUGINS);
			DatasourceConnectionInfo info = new DatasourceConnectionInfo();
			info.setServer(Handles.getString((Map<?, ?>) obj, "server"));
			info.setEngineType(EngineType.IMAGEPLUGINS);
			datasource.connect(info, EngineType.IMAGEPLUGINS);
			Handles.rebind(datasource, handle, true, true);
			return datasource;
		}
		return null;
	}

	private void connect(DatasourceConnectionInfo info, EngineType type) {
		connectionInfo = info.copy();
		connectionInfo.setEngineType(type);
		engineType = type;
	}

	/** {width, height, band count, DataBuffer type} of the first image in a file, or null. */
	private static int[] readHeader(File file) {
		ImageInputStream input = null;
		try {
			input = ImageIO.createImageInputStream(file);
			if (input == null) {
				return null;
			}
			Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
			while (readers.hasNext()) {
				ImageReader reader = readers.next();
				try {
					input.seek(0);
					reader.setInput(input, true, true);
					int width = reader.getWidth(0);
					int height = reader.getHeight(0);
					Iterator<ImageTypeSpecifier> types = reader.getImageTypes(0);
					ImageTypeSpecifier spec = types != null && types.hasNext() ? types.next() : reader.getRawImageType(0);
					if (spec != null && width > 0 && height > 0) {
						SampleModel model = spec.getSampleModel();
						return new int[] { width, height, model.getNumBands(), model.getDataType() };
					}
				} catch (IOException | RuntimeException e) {
					// this reader cannot read it; try the next one
				} finally {
					reader.dispose();
				}
			}
			return null;
		} catch (IOException e) {
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
	}

	private static PixelFormat pixelFormatOf(int dataType) {
		switch (dataType) {
		case DataBuffer.TYPE_BYTE:
			return PixelFormat.UBIT8;
		case DataBuffer.TYPE_USHORT:
			return PixelFormat.UBIT16;
		case DataBuffer.TYPE_SHORT:
			return PixelFormat.BIT16;
		case DataBuffer.TYPE_INT:
			return PixelFormat.BIT32;
		case DataBuffer.TYPE_FLOAT:
			return PixelFormat.SINGLE;
		case DataBuffer.TYPE_DOUBLE:
			return PixelFormat.DOUBLE;
		default:
			return PixelFormat.UNKONOWN;
		}
	}
}
