package app.home

/** Edits a team's name: ButtonClickListener's last case opens the name dialog and hands the name to [onName]. */
class TeamNameEditor(val onName: (String) -> Unit)
