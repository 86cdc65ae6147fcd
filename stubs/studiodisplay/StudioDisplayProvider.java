/*
 * Offers two MIDI output ports; a receiver's send prints the port name and the bytes in hex to
 * standard output instead of delivering them to a device, and throws IllegalStateException while
 * the port is closed.
 */
package studiodisplay;

import java.util.Collections;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

/**
 * Stand-in for the Studio Display hardware, which these machines don't have: two MIDI output
 * ports, "Studio Display 1" and "Studio Display 2", each printing every message it receives as
 * one line on standard output, e.g. "Studio Display 1: F0 7E 00 07 02 01 00 02 02 7F F7".
 */
public class StudioDisplayProvider extends MidiDeviceProvider {

	private static final Port[] PORTS = {new Port("Studio Display 1"), new Port("Studio Display 2")};

	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] {PORTS[0].getDeviceInfo(), PORTS[1].getDeviceInfo()};
	}

	public MidiDevice getDevice(MidiDevice.Info info) {
		for (Port port : PORTS) if (port.getDeviceInfo() == info) return port;
		throw new IllegalArgumentException(info + " is not a Studio Display port");
	}

	static class Port implements MidiDevice {

		private final Info info;
		private boolean open;

		Port(String name) {
			info = new Info(name, "stand-in", "Studio Display MIDI port (stand-in)", "1.0") {};
		}

		public Info getDeviceInfo() { return info; }
		public void open() { open = true; }
		public void close() { open = false; }
		public boolean isOpen() { return open; }
		public long getMicrosecondPosition() { return -1; }
		public int getMaxReceivers() { return -1; }
		public int getMaxTransmitters() { return 0; }
		public List<Receiver> getReceivers() { return Collections.emptyList(); }
		public List<Transmitter> getTransmitters() { return Collections.emptyList(); }

		public Transmitter getTransmitter() throws javax.sound.midi.MidiUnavailableException {
			throw new javax.sound.midi.MidiUnavailableException("output port");
		}

		public Receiver getReceiver() {
			return new Receiver() {
				public void send(MidiMessage message, long timeStamp) {
					if (!open) throw new IllegalStateException(info.getName() + " is closed");
					StringBuilder line = new StringBuilder(info.getName()).append(':');
					byte[] bytes = message.getMessage();
					for (int i = 0; i < message.getLength(); i++) line.append(String.format(" %02X", bytes[i] & 0xFF));
					System.out.println(line);
				}
				public void close() {}
			};
		}
	}
}
