/*
 * Turns command-line arguments into Properties keyed by each option's short name, using the
 * Commons CLI options given at construction. It prints the usage before passing a parse error on.
 */
package org.jalsario.jem.commands.util;

import java.util.Properties;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Parses the arguments of a command line.
 */
public class ArgumentsParser {

	private final String programName;

	private final Options options = new Options();

	/**
	 * @param programName name of the program, for the usage
	 * @param options options of the program
	 */
	public ArgumentsParser(String programName, Option[] options) {
		this.programName = programName;
		for (Option option : options) {
			this.options.addOption(option);
		}
	}

	/**
	 * @param args arguments
	 * @return the value of each option under its name
	 * @throws ParseException if the arguments are not valid, after printing the usage
	 */
	public Properties parseArg(String[] args) throws ParseException {
		try {
			CommandLine line = new DefaultParser().parse(options, args);
			Properties properties = new Properties();
			for (Option option : line.getOptions()) {
				// An option given without a value is stored as an empty string. When an option
				// occurs twice, the later value overwrites the earlier one.
				properties.setProperty(option.getOpt(), option.getValue(""));
			}
			return properties;
		} catch (ParseException e) {
			// The usage is printed with the program name, and the same exception is then rethrown
			// for the caller.
			new HelpFormatter().printHelp(programName, options, true);
			throw e;
		}
	}
}
