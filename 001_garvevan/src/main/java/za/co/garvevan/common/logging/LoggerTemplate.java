/*
 * Wraps a LoggerI so callers can log a plain string at one of seven levels. For each call, the
 * template builds a header from the HeaderFactory, runs the message through that level's method on
 * the configured MessageFormatter, and passes the header, the formatted text, the body context and
 * the message level to the matching LoggerI method. All settings live in one Config object, and
 * every getter here reads through it at call time, so changes made to the Config later apply to
 * the next log call. Config rejects a null logger, header factory or formatter, but allows a null
 * body context.
 */
package za.co.garvevan.common.logging;

public class LoggerTemplate 
{
	/**
	 * The template calls create once for every log call, before the message is formatted.
	 */
	public static interface HeaderFactory
	{
		public HeaderVO create();
	}
	
	/**
	 * Has one method per log level, and the template calls the method that matches the level being
	 * logged.
	 */
	public static interface MessageFormatter
	{
		public String formatInfo(String message);

		public String formatDebug(String message);

		public String formatWarning(String message);

		public String formatError(String message);

		public String formatFatal(String message);

		public String formatAudit(String message);

		public String formatTransaction(String message);
	}
	
	/**
	 * Returns every message unchanged; Config uses it until another formatter is set.
	 */
	public static class DefaultMessageFormatter implements MessageFormatter
	{
		public String formatAudit(String message) 
		{
			return message;
		}

		public String formatDebug(String message) 
		{
			return message;
		}

		public String formatError(String message) 
		{
			return message;
		}

		public String formatFatal(String message) 
		{
			return message;
		}

		public String formatInfo(String message) 
		{
			return message;
		}

		public String formatTransaction(String message) 
		{
			return message;
		}

		public String formatWarning(String message) 
		{
			return message;
		}
	}

	/**
	 * Prefixes debug, error, fatal, info and warning messages with the current thread in brackets;
	 * audit and transaction messages use the inherited pass-through.
	 */
	public static class ThreadMessageFormatter extends DefaultMessageFormatter
	{
		public String formatDebug(String message) 
		{
			return this.formatMessage(message);
		}

		public String formatError(String message) 
		{
			return this.formatMessage(message);
		}

		public String formatFatal(String message) 
		{
			return this.formatMessage(message);
		}

		public String formatInfo(String message) 
		{
			return this.formatMessage(message);
		}

		public String formatWarning(String message) 
		{
			return this.formatMessage(message);
		}

		/**
		 * The thread is the one calling the template's log method, because formatting runs in that
		 * call; for example "saved" on a thread whose toString is T becomes "[T] saved".
		 */
		protected String formatMessage(String message)
		{
			StringBuffer buffer = new StringBuffer();
			buffer.append("[").append(Thread.currentThread()).append("] ");
			buffer.append(message);
			return buffer.toString();
		}
	}
	
	public static class Config
	{
		/**
		 * Both formatters have no fields, so one shared static instance of each can serve any
		 * number of Config objects.
		 */
		public static final MessageFormatter DEFAULT_MESSAGE_FORMATTER = new DefaultMessageFormatter();
		public static final MessageFormatter THREAD_MESSAGE_FORMATTER = new ThreadMessageFormatter();
		
		private LoggerI logger;
		private HeaderFactory headerFactory;
		private MessageFormatter messageFormatter;
		/**
		 * Null by default; it is passed unchanged to every LoggerI call.
		 */
		private String bodyContext;
		/**
		 * Zero by default; it is passed unchanged as the last argument of every LoggerI call.
		 */
		private int messageLevel;
		
		/**
		 * The logger and header factory go through their setters, so a null for either fails
		 * construction with a NullPointerException.
		 */
		public Config(LoggerI logger, HeaderFactory headerFactory)
		{
			super();
			this.messageFormatter = DEFAULT_MESSAGE_FORMATTER;
			this.bodyContext = null;
			this.messageLevel = 0;
			this.setLogger(logger);
			this.setHeaderFactory(headerFactory);
		}

		public HeaderFactory getHeaderFactory()
		{
			return headerFactory;
		}

		public LoggerI getLogger()
		{
			return logger;
		}

		public void setHeaderFactory(HeaderFactory headerFactory)
		{
			if (headerFactory == null)
				throw new NullPointerException("Null header factory.");
			
			this.headerFactory = headerFactory;
		}

		public void setLogger(LoggerI logger)
		{
			if (logger == null)
				throw new NullPointerException("Null logger.");
			
			this.logger = logger;
		}

		public MessageFormatter getMessageFormatter()
		{
			return messageFormatter;
		}

		public void setMessageFormatter(MessageFormatter messageFormatter)
		{
			if (messageFormatter == null)
				throw new NullPointerException("Null message formatter.");
			this.messageFormatter = messageFormatter;
		}

		public String getBodyContext()
		{
			return bodyContext;
		}

		public int getMessageLevel()
		{
			return messageLevel;
		}

		/**
		 * Unlike the other setters, this one has no null check, so a null context can be restored.
		 */
		public void setBodyContext(String bodyContext)
		{
			this.bodyContext = bodyContext;
		}

		public void setMessageLevel(int messageLevel)
		{
			this.messageLevel = messageLevel;
		}
	}
	
	private Config config;

	public LoggerTemplate(LoggerI logger, HeaderFactory headerFactory)
	{
		this(new Config(logger, headerFactory));
	}
	
	/**
	 * A null config throws a NullPointerException through setConfig, so every later getter can
	 * dereference config without a check.
	 */
	public LoggerTemplate(Config config)
	{
		super();
		this.setConfig(config);
	}

	public void info(String message)
	{
		// Java evaluates arguments left to right, so the logger is fetched first, then the header
		// is created, then the formatter runs, then context and level are read.
		this.getLogger().info(this.createHeader(), this.formatInfo(message), this.getBodyContext(), this.getMessageLevel());
	}

	public boolean isInfoEnabled()
	{
		// Asks the object returned by LoggerI.getLogger directly and does not look at
		// messageLevel.
		return this.getLogger().getLogger().isInfoEnabled();
	}

	public void debug(String message)
	{
		this.getLogger().debug(this.createHeader(), this.formatDebug(message), this.getBodyContext(), this.getMessageLevel());
	}

	public boolean isDebugEnabled()
	{
		return this.getLogger().getLogger().isDebugEnabled();
	}

	public void warning(String message)
	{
		this.getLogger().warning(this.createHeader(), this.formatWarning(message), this.getBodyContext(), this.getMessageLevel());
	}

	public void error(String message)
	{
		this.getLogger().error(this.createHeader(), this.formatError(message), this.getBodyContext(), this.getMessageLevel());
	}

	public void fatal(String message)
	{
		this.getLogger().fatal(this.createHeader(), this.formatFatal(message), this.getBodyContext(), this.getMessageLevel());
	}

	public void audit(String message)
	{
		this.getLogger().audit(this.createHeader(), this.formatAudit(message), this.getBodyContext(), this.getMessageLevel());
	}

	public void transaction(String message)
	{
		this.getLogger().transaction(this.createHeader(), this.formatTransaction(message), this.getBodyContext(), this.getMessageLevel());
	}
	
	protected String formatInfo(String message)
	{
		return this.getMessageFormatter().formatInfo(message);
	}

	protected String formatDebug(String message)
	{
		return this.getMessageFormatter().formatDebug(message);
	}

	protected String formatWarning(String message)
	{
		return this.getMessageFormatter().formatWarning(message);
	}

	protected String formatError(String message)
	{
		return this.getMessageFormatter().formatError(message);
	}

	protected String formatFatal(String message)
	{
		return this.getMessageFormatter().formatFatal(message);
	}

	protected String formatAudit(String message)
	{
		return this.getMessageFormatter().formatAudit(message);
	}

	protected String formatTransaction(String message)
	{
		return this.getMessageFormatter().formatTransaction(message);
	}

	/**
	 * Throws a NullPointerException with a message if no factory is available; otherwise it
	 * returns whatever the factory creates.
	 */
	protected HeaderVO createHeader()
	{
		if (this.getHeaderFactory() == null)
			throw new NullPointerException("Null header factory.");
		
		return this.getHeaderFactory().create();
	}

	public Config getConfig()
	{
		return config;
	}

	/**
	 * Replacing the config swaps the logger, factory, formatter, context and level together for
	 * all later calls.
	 */
	public void setConfig(Config config)
	{
		if (config == null)
			throw new NullPointerException("Null config.");
		
		this.config = config;
	}
	
	public HeaderFactory getHeaderFactory()
	{
		return this.getConfig().getHeaderFactory();
	}

	public LoggerI getLogger()
	{
		return this.getConfig().getLogger();
	}

	public MessageFormatter getMessageFormatter()
	{
		return this.getConfig().getMessageFormatter();
	}

	public String getBodyContext()
	{
		return this.getConfig().getBodyContext();
	}

	public int getMessageLevel()
	{
		return this.getConfig().getMessageLevel();
	}
}
