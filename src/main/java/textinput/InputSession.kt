package textinput

/** The platform text-input session a text input service is started with. */
interface InputSession
